/*
 * Binds parking detail records to rows, showing only each record's object name.
 */
package welratec.flion.adapter

import android.content.Context
import welratec.flion.databinding.LayParkingViolationObjectItemBinding
import welratec.flion.roomdatabase.parkingdetail.ParkingObjectDetail
import welratec.flion.widget.BaseRecyclerAdapter

class ParkingViolationObjectAdapter(
    mContext: Context
) : BaseRecyclerAdapter<ParkingObjectDetail, LayParkingViolationObjectItemBinding>(
    LayParkingViolationObjectItemBinding::inflate) {

    /**
     * Position is not used; each row depends on its item alone.
     */
    override fun bindItem(
        binding: LayParkingViolationObjectItemBinding,
        item: ParkingObjectDetail,
        position: Int
    ) {
        binding.tvObjectName.text = item.objectName
    }
}
