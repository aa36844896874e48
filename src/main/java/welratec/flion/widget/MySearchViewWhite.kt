package welratec.flion.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView

/**
 * Search box of the selection dialogs.
 */
class MySearchViewWhite(context: Context, attrs: AttributeSet?) : SearchView(context, attrs)
