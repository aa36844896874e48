/*
 * Lists projects as radio buttons, checking the one whose id matches the selected project, which
 * starts as the session's id.
 */
package welratec.flion.adapter

import android.content.Context
import welratec.flion.databinding.LayFilterProjectBinding
import welratec.flion.extra.SessionHelper
import welratec.flion.models.ProjectFilterItem
import welratec.flion.widget.BaseRecyclerAdapter

class ProjectFilterAdapter(
    private val clickIntegration: onClickIntegration,
    context: Context?
) : BaseRecyclerAdapter<ProjectFilterItem, LayFilterProjectBinding>(LayFilterProjectBinding::inflate) {

    private val helper: SessionHelper = SessionHelper(context)
    /**
     * Changed only in this adapter; nothing here writes it back to the session.
     */
    private var projectId: String = helper.projectId

    override fun bindItem(binding: LayFilterProjectBinding, item: ProjectFilterItem, position: Int) {
        binding.radioButton.text = item.projectName
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = item.projectId == projectId

        // Any check change makes this the selected project, reports the row position and rebinds
        // all rows so only the matching button stays checked.
        binding.radioButton.setOnCheckedChangeListener { _, _ ->
            projectId = item.projectId
            clickIntegration.onPositionSelected(position)
            notifyDataSetChanged()

        }

    }

    interface onClickIntegration {
        fun onPositionSelected(position: Int)
    }
}
