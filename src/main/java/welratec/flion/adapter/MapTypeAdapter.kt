/*
 * Feeds a list of map-type label strings to an AdapterView as a BaseAdapter. setMapTypes replaces
 * the list and asks the view to redraw. getView inflates a LayMapTypeBinding row or reuses the
 * binding stored in a recycled row's tag. It sets the label text, then colours the label's
 * background by row position. It stores the binding back in the tag so the next reuse can find it.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import welratec.flion.databinding.LayMapTypeBinding
import welratec.startupvts.R

class MapTypeAdapter (private val context: Context) : BaseAdapter() {
    /**
     * The list starts empty, so getCount returns 0 until setMapTypes is called.
     */
    private var mapTypes: ArrayList<String> = ArrayList()

    fun setMapTypes(alMapType: ArrayList<String>) {
        // Only the reference to the caller's list is kept. Changes the caller makes to that list
        // later show up only after another notify.
        mapTypes = alMapType
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return mapTypes.size
    }

    override fun getItem(position: Int): Any {
        return mapTypes[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so row ids cannot tell rows apart.
        return 0
    }

    /**
     * A recycled view is reused as given: its tag must already hold a LayMapTypeBinding, or the
     * cast throws. Without a recycled view a new row is inflated.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var mConvertView = convertView
        val binding: LayMapTypeBinding
        if (mConvertView == null) {
            binding = LayMapTypeBinding.inflate(LayoutInflater.from(context), parent, false)
            mConvertView = binding.root
        } else {
            binding = mConvertView.tag as LayMapTypeBinding
        }
            binding.mapTypeLabel.text = (mapTypes[position])
            // Positions 0 to 6 each have a fixed colour. For position 7 or higher no background is
            // set here, so the label keeps whatever background it already had. For a recycled row,
            // that is the colour set for its earlier position.
            if (position == 0) {
                binding.mapTypeLabel.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.mapBlue
                    )
                )
            }
            if (position == 1) {
                binding.mapTypeLabel.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.mapRed
                    )
                )
            }
            if (position == 2) {
                binding.mapTypeLabel.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.mapGreen
                    )
                )
            }
            if (position == 3) {
                binding.mapTypeLabel.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cIdle
                    )
                )
            }
            if (position == 4) {
                binding.mapTypeLabel.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.mapYellow
                    )
                )
            }
            if (position == 5) {
                binding.mapTypeLabel.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cInActive
                    )
                )
            }
            if (position == 6) {
                binding.mapTypeLabel.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.piegreen
                    )
                )
            }
        // The tag is set on every call, so a newly inflated row also carries its binding when it
        // is reused.
        mConvertView.tag = binding
        return mConvertView
    }

}
