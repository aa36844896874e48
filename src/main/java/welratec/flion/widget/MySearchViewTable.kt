package welratec.flion.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView
import com.welratec.report.overview.adapter.BaseTableAdapter

/**
 * Search box of the report tables: the typed text filters the table adapter's searchable columns.
 */
class MySearchViewTable @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SearchView(context, attrs) {

    fun setAdapter(adapter: BaseTableAdapter<*>) {
        setOnQueryTextListener(object : OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                adapter.filter.filter(query)
                clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter.filter.filter(newText)
                return true
            }
        })
    }
}
