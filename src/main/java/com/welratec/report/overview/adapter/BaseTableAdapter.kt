/*
 * Drives a frozen-pane table: a header row of column titles, a corner cell, a left column showing
 * each row's first value, an optional checkbox column, a grid of cells and an optional footer row,
 * all inside a FixTableLayout. Rows live in two lists: copyObjects holds every added row, and data
 * holds the rows shown after filtering, which every list counts and binds by position. Vertical
 * scrolling of the main list is mirrored onto the left and checkbox lists, while the title, main
 * and bottom horizontal scroll views copy each other's offsets. Header clicks keep a sort state
 * per column and either sort locally or, when a cell click listener is set, hand the click to the
 * host, which sorts through sortColumn. Check marks are stored by position and are moved to the
 * same row objects whenever rows are filtered, sorted or reversed.
 */
package com.welratec.report.overview.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welratec.report.R
import com.welratec.report.databinding.ItemTableBinding
import com.welratec.report.databinding.ItemTableTitleBinding
import com.welratec.report.databinding.TableCheckboxBinding
import com.welratec.report.detail.widget.CustomTextView
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.holder.TableViewHolder
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.interfaces.ITableViewSwipe
import com.welratec.report.overview.interfaces.ScrollChangeListener
import com.welratec.report.overview.model.TitleItem
import com.welratec.report.overview.widget.ObservableScrollView
import com.welratec.report.overview.widget.TableLineBg
import java.util.Hashtable
import java.util.Locale

/**
 * Takes the column titles, the footer texts (used only when their count equals the title count)
 * and the corner text. Construction wires every view and builds the header and footer at once, so
 * titles must hold at least one item: titles[0] sets the width of the corner cell and of the left
 * column.
 */
@SuppressLint("ClickableViewAccessibility")
open class BaseTableAdapter<T : ITableData>(
    private val tableLayout: FixTableLayout, mTitle: ArrayList<TitleItem>,
    alBottomText: ArrayList<TitleItem>,
    private val cornerText: String
) :
    RecyclerView.Adapter<TableViewHolder>(), Filterable {

    interface FilterConsumer<T>

    inner class LeftViewHolder(val binding: ItemTableBinding) : RecyclerView.ViewHolder(binding.root)
    inner class LeftCheckBoxViewHolder(val binding: TableCheckboxBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Feeds the frozen left column with one cell per row of data. Each cell is sized to the first
     * column's width and the table's cell height so its rows line up with the main list, which
     * drives this list's scrolling through onScrolled.
     */
    inner class LeftViewAdapter : RecyclerView.Adapter<LeftViewHolder>() {
        override fun onBindViewHolder(holder: LeftViewHolder, position: Int) {
            // First cell in the row
            val tvText = holder.binding.text1
            val ivIcon = holder.binding.icon
            tvText.setTextColor(tableLayout.verticalHeaderTextColor)
            // Reads column 0 of the row, so a row whose getTableRowData is empty throws here.
            tvText.text = getItem(position).getTableRowData()[0].rowValue

            tvText.gravity = Gravity.START

            // 16dp converted to pixels
            val paddingInPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                titleScrollView.context.resources.displayMetrics
            ).toInt()

            // Left padding of 16dp for the icon
            tvText.gravity = Gravity.START
            // applyDimension multiplies by the screen density, so 16 dp becomes 48 px at density
            // 3.0; only the icon's left inset gets it.
            ivIcon.setPadding(paddingInPixels, 0, 0, 0)

            // The binder runs last, so anything it sets on the text, icon or row view overrides
            // the defaults above.
            leftViewBinder?.invoke(position, tvText, ivIcon, holder.binding.root)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftViewHolder {
            val cellBinding =
                ItemTableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // titles[0].width is in dp; at density 2.0 a width of 120 gives 240 px, the same width
            // setupTable gives the corner cell.
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                titles[0].width.toFloat(),
                parent.context.resources.displayMetrics
            ).toInt()
            cellBinding.root.layoutParams = ViewGroup.LayoutParams(width, tableLayout.cellHeight.toInt())
            cellBinding.root.background =
                TableLineBg.createLeftLineDrawable(tableLayout.dividerColorHeader, tableLayout.verticalHeaderBackgroundColor)

            cellBinding.root.gravity = Gravity.START or Gravity.CENTER_VERTICAL;
            return LeftViewHolder(cellBinding)
        }
    }

    /**
     * Attached only when the table has checkboxes enabled; its rows follow data positions and are
     * 60 dp wide.
     */
    inner class CheckboxAdapter : RecyclerView.Adapter<LeftCheckBoxViewHolder>() {
        override fun onBindViewHolder(holder: LeftCheckBoxViewHolder, position: Int) {
            // Checkbox of the row
            val selectionCheckBox = holder.binding.checkbox
            // Check if this position should be selected
            if (checkStates.containsKey(position)) {
                // Binding writes the shown state back into checkStates, so each bound position
                // ends up with an entry, false unless a tap or remapCheckStates set it true.
                checkStates[position]?.let { selectionCheckBox.isChecked = it }
            } else {
                // Default state for new items
                selectionCheckBox.isChecked = false
            }

            // Update the map with the initial state
            checkStates[position] = selectionCheckBox.isChecked
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftCheckBoxViewHolder {
            val cellBinding =
                TableCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                60f,
                tableLayout.binding.titleView.context.resources.displayMetrics
            ).toInt()
            cellBinding.root.layoutParams = ViewGroup.LayoutParams(width, tableLayout.cellHeight.toInt())
            cellBinding.root.background =
                TableLineBg.createLeftLineDrawable(tableLayout.dividerColorHeader, tableLayout.verticalHeaderBackgroundColor)

            return LeftCheckBoxViewHolder(cellBinding)
        }
    }


    // Private Data Members
    private val swipeRefresh: SwipeRefreshLayout = tableLayout.binding.swipeRefresh
    /**
     * The title, bottom and main scroll views share one horizontal offset, which the listener
     * built in init keeps equal.
     */
    private val titleScrollView: ObservableScrollView = tableLayout.binding.titleView
    private val bottomScrollView: ObservableScrollView = tableLayout.binding.bottomView
    private val leftRecyclerView: RecyclerView = tableLayout.binding.leftViews
    private val mainRecyclerView: RecyclerView = tableLayout.binding.recyclerView
    private val cornerView: ViewGroup = tableLayout.binding.leftTopView
    private val leftBottomView: ViewGroup = tableLayout.binding.leftBottomView
    private val mainScrollView: ObservableScrollView = tableLayout.binding.hsMain
    private val checkboxRecyclerView: RecyclerView = tableLayout.binding.rvCheckbox
    private val topCheckboxView: ViewGroup = tableLayout.binding.viewTopCheckbox
    private val checkboxGroup: Group = tableLayout.binding.groupCheckbox

    /**
     * One entry per column in display order; each gives the cell width in dp, the value gravity,
     * and whether the column can be sorted or searched.
     */
    private var titles = mTitle
    private val bottomTexts = alBottomText
    /**
     * Guards the list replacement in swapData, swapCopyData and clearData.
     */
    private val lock = Any()
    /**
     * Rows currently shown, possibly a filtered subset; every position passed to listeners or
     * getItem indexes into this list.
     */
    private var data = ArrayList<T>()
    /**
     * Every added row, unfiltered; the filter searches this list, so one search never narrows the
     * next.
     */
    private val copyObjects = ArrayList<T>()
    private var swipeListener: ITableViewSwipe? = null
    /**
     * When true, swipe refresh is enabled only while the first row is visible.
     */
    private var refreshAtTop = false
    private val filterConsumers = ArrayList<FilterConsumer<T>?>()
    /**
     * False means the column was last sorted ascending and true that it is shown reversed; a
     * missing key means the column has not been clicked since the last clearData.
     */
    private val sortStates = Hashtable<Int, Boolean>() // Track the sort state for each column
    /**
     * Keyed by position in data, not by row; remapCheckStates moves the keys whenever rows change
     * order or are filtered.
     */
    private val checkStates = Hashtable<Int, Boolean>() // Checked state of each row
    /**
     * setupTable adds the corner icon first and then one icon per title, so index 0 is the corner;
     * clearData blanks them all.
     */
    private val sortIcons = ArrayList<ImageView>() // Sort icons of the title cells
    /**
     * Indexes of titles marked isSearchable, filled in setupTable and read by the filter.
     */
    private val checkColumns = ArrayList<Int>() // Columns used for searching
    /**
     * Title view most recently made bold, so clearData can restore its normal font.
     */
    private var selectedTitleView: CustomTextView? = null

    // Listeners
    private var cellClickListener: ((Int, String, View?) -> Unit)? = null
    private var rowBindListener: ((Int, ArrayList<TextView>, ArrayList<ImageView>) -> Unit)? = null
    /**
     * Called with the tapped position in data and the row at that position.
     */
    private var leftClickListener: ((Int, T) -> Unit)? = null
    private var leftViewBinder: ((Int, TextView, ImageView, LinearLayout) -> Unit)? = null
    /**
     * Called after a tap changes a row's check state, with the position, the row and the new
     * state.
     */
    private var checkChangeListener: ((Int, T, Boolean) -> Unit)? = null
    /**
     * Receives the column index, its title, the title's keyItem and, for the corner only, the
     * corner text view.
     */
    private var titleClickListener: ((Int, String, String?, View?) -> Unit)? = null
    private var titleBindListener: ((TextView, Int) -> Unit)? = null

    /**
     * Layout managers and scroll listeners are set up before this adapter is attached, and
     * setupTable runs last because it attaches the left and checkbox adapters.
     */
    init {

        //Setup swipe to refresh

        // Disable swipe refresh by default
        swipeRefresh.isEnabled = false

        // Handle the refresh gesture
        swipeRefresh.setOnRefreshListener { this.onRefresh() }


        //Setup recycler views and listeners
        val recyclerLayoutManager = LinearLayoutManager(tableLayout.context)
        // Kept as a local so onScrolled can ask it for the first visible row.
        mainRecyclerView.layoutManager = recyclerLayoutManager

        leftRecyclerView.layoutManager = LinearLayoutManager(tableLayout.context)
        checkboxRecyclerView.layoutManager = LinearLayoutManager(tableLayout.context)

        // Used only to tell a tap from other touches: onTouchEvent returns true for the event that
        // ends a single tap, so the touch listeners below treat that event as a click and pass
        // every other event on.
        val mGestureDetector =
            GestureDetector(tableLayout.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }
            })


        // Consumes every touch on the left column. A tap on a row reports that row's position and
        // item; drags are forwarded to the main list, whose onScrolled then scrolls this list by
        // the same dy, so the two stay aligned.
        leftRecyclerView.setOnTouchListener { v: View, event: MotionEvent ->
            if (mGestureDetector.onTouchEvent(event)) {
                val childView = leftRecyclerView.findChildViewUnder(
                    event.x,
                    event.y
                )
                if (childView != null) {
                    if (mGestureDetector.onTouchEvent(event)) {
                        if (data.isNotEmpty() &&leftClickListener != null) {
                            val position = leftRecyclerView.getChildAdapterPosition(childView)
                            val item = data[position]
                            leftClickListener!!.invoke(
                                leftRecyclerView.getChildAdapterPosition(childView),
                                item
                            )
                        }
                    }
                }
            } else {
                mainRecyclerView.onTouchEvent(event)
            }
            true
        }

        // A tap on a checkbox row changes its stored state, redraws the checkbox list from
        // checkStates and reports the new state for that position; other touches scroll the main
        // list, as on the left column.
        checkboxRecyclerView.setOnTouchListener { v: View, event: MotionEvent ->
            if (mGestureDetector.onTouchEvent(event)) {
                val childView = checkboxRecyclerView.findChildViewUnder(
                    event.x,
                    event.y
                )
                if (childView != null) {
                    if (mGestureDetector.onTouchEvent(event)) {
                        val position = checkboxRecyclerView.getChildAdapterPosition(childView)

                        if (checkStates.containsKey(position)) {
                            checkStates[position]?.let { checkStates[position] = !it }
                        } else {
                            // Default state for new items
                            checkStates[position] = !true
                        }
                        // A full refresh is needed because CheckboxAdapter binds from checkStates,
                        // not from the checkbox's own state.
                        checkboxRecyclerView.adapter?.notifyDataSetChanged()
                        val item = checkStates[position]
                        if (item != null){
                            checkChangeListener?.invoke(position, getItem(position), item)
                        }
                    }
                }
            } else {
                mainRecyclerView.onTouchEvent(event)
            }
            true
        }

        //Setup Scroll view listeners

        val scrollChangeListener: ScrollChangeListener = object : ScrollChangeListener {
            // Whichever view moved pushes its offset to the other two so header, body and footer
            // columns stay aligned; dragging the body to x = 300 moves the title and bottom views
            // to x = 300.
            override fun onScrollChanged(
                who: View,
                isLeft: Int,
                top: Int,
                oldLeft: Int,
                oldTop: Int
            ) {
                if (who == titleScrollView) {
                    mainScrollView.scrollTo(isLeft, top)
                    bottomScrollView.scrollTo(isLeft, top)
                } else if (who == mainScrollView) {
                    titleScrollView.scrollTo(isLeft, top)
                    bottomScrollView.scrollTo(isLeft, top)
                } else if (who == bottomScrollView) {
                    mainScrollView.scrollTo(isLeft, top)
                    titleScrollView.scrollTo(isLeft, top)
                }
            }
        }

        bottomScrollView.setScrollChangeListener(scrollChangeListener)
        mainScrollView.setScrollChangeListener(scrollChangeListener)
        titleScrollView.setScrollChangeListener(scrollChangeListener)

        // Mirrors vertical movement of the main list onto the left and checkbox lists by the same
        // dy.
        mainRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                leftRecyclerView.scrollBy(0, dy)
                checkboxRecyclerView.scrollBy(0, dy)

                // findFirstVisibleItemPosition is 0 only while the first row is on screen, so a
                // pull to refresh cannot start in the middle of the list.
                if (refreshAtTop) {
                    //check scroll status to enable/disable swipe refresh
                    swipeRefresh.isEnabled =
                        recyclerLayoutManager.findFirstVisibleItemPosition() == 0
                }
            }
        })
        // The main list binds its rows through this class itself.
        mainRecyclerView.adapter = this
        //create table columns titles
        bottomScrollView.visibility = if (tableLayout.isBottomViewEnabled()) View.VISIBLE else View.GONE
        leftBottomView.visibility = if (tableLayout.isBottomViewEnabled()) View.VISIBLE else View.GONE

        // Builds the header, corner and footer cells and attaches the side adapters.
        setupTable()
    }

    private fun ensureReady() {
    }

    /**
     * Builds the fixed parts once: the corner cell for column 0, one header cell per title inside
     * the title scroll view's first child, one footer cell per title inside the bottom scroll
     * view's first child, and the left and checkbox adapters.
     */
    private fun setupTable() {
        // Convert the width from DP to PX
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            titles[0].width.toFloat(),
            titleScrollView.context.resources.displayMetrics
        ).toInt()

        // The checkbox column is a fixed 60 dp wide, the same width CheckboxAdapter gives its
        // cells.
        val width60 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f,
            titleScrollView.context.resources.displayMetrics
        ).toInt()

        val topCheckboxBinding = TableCheckboxBinding.inflate(
            LayoutInflater.from(tableLayout.binding.leftTopView.context), cornerView, false
        )


        val cornerViewBinding = ItemTableTitleBinding.inflate(
            LayoutInflater.from(tableLayout.binding.leftTopView.context), cornerView, false
        )
        // The corner takes the first column's width and the header height so it sits exactly above
        // the left column.
        cornerViewBinding.root.layoutParams = ViewGroup.LayoutParams(width, tableLayout.headerCellHeight.toInt())

        cornerViewBinding.root.background = TableLineBg.createLeftLineWithTopDrawable(
            tableLayout.dividerColorHeader,
            tableLayout.horizontalHeaderBackgroundColor,
            tableLayout.isTopLineEnabled()
        )
        topCheckboxBinding.root.background = TableLineBg.createLeftLineWithTopDrawable(
            tableLayout.dividerColorHeader,
            tableLayout.horizontalHeaderBackgroundColor,
            tableLayout.isTopLineEnabled()
        )
        topCheckboxView.background = TableLineBg.createLeftLineWithTopDrawable(
            tableLayout.dividerColorHeader,
            tableLayout.horizontalHeaderBackgroundColor,
            tableLayout.isTopLineEnabled()
        )
        topCheckboxBinding.root.layoutParams = ViewGroup.LayoutParams(width60, tableLayout.headerCellHeight.toInt())
        cornerView.addView(cornerViewBinding.root)

        // Access the corner elements
        val cornerText: CustomTextView = cornerViewBinding.text1
        val cornerTextIcon: AppCompatImageView = cornerViewBinding.ivSort
        val contentLayout = cornerViewBinding.layTitle

        contentLayout.gravity = Gravity.CENTER

        cornerText.text = this.cornerText
        cornerText.gravity = Gravity.CENTER
        cornerText.setTextColor(tableLayout.horizontalHeaderTextColor)
        // Added before the title icons, which puts the corner icon at sortIcons[0].
        sortIcons.add(cornerTextIcon)

        val leftBottomBinding = ItemTableBinding.inflate(
            LayoutInflater.from(tableLayout.binding.leftBottomView.context), leftBottomView, false
        )
        leftBottomBinding.root.layoutParams = ViewGroup.LayoutParams(width, tableLayout.headerCellHeight.toInt())
        leftBottomBinding.root.background =
            TableLineBg.createBottomLineDrawable(tableLayout.dividerColor, tableLayout.bottomHeaderBackgroundColor)
        tableLayout.binding.leftBottomView.addView(leftBottomBinding.root)
        // Footer texts are used only when there is exactly one per column; otherwise every footer
        // cell stays blank.
        leftBottomBinding.text1.text = if (bottomTexts.size == titles.size) bottomTexts[0].title else ""
        leftBottomBinding.text1.setTextColor(tableLayout.bottomHeaderTextColor)

        leftBottomBinding.root.gravity = Gravity.CENTER_HORIZONTAL

        checkboxGroup.visibility = if (tableLayout.isCheckboxEnabled()) View.VISIBLE else View.GONE
        topCheckboxView.visibility = if (tableLayout.isCheckboxEnabled()) View.VISIBLE else View.GONE

        // The left column is always attached, the checkbox list only when enabled; otherwise its
        // adapter stays null and the adapter?. refresh calls elsewhere skip it.
        leftRecyclerView.adapter = LeftViewAdapter()

        if (tableLayout.isCheckboxEnabled()) {
            checkboxRecyclerView.adapter = CheckboxAdapter()
        }

        // The title scroll view must hold a LinearLayout as its first child; this cast throws
        // ClassCastException otherwise.
        val titleChild = titleScrollView.getChildAt(0) as LinearLayout

        val titleColumnClickListener = View.OnClickListener { view ->
            // Logic for title click
            onTitleCellClick(titleChild, cornerText, cornerTextIcon, view)
        }

        cornerView.setOnClickListener { view ->
            onCornerClick(cornerTextIcon, cornerText, titleChild, view)
        }


        // Every title, including column 0, gets a header cell, so a header cell's child index
        // equals its column index, which onTitleCellClick compares against.
        for ((index, item) in titles.withIndex()) {

            var binding = ItemTableTitleBinding.inflate(
                LayoutInflater.from(titleScrollView.context), titleScrollView, false
            )
            val cellWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                item.width.toFloat(),
                titleScrollView.context.resources.displayMetrics
            ).toInt()

            binding.root.layoutParams = ViewGroup.LayoutParams(cellWidth, tableLayout.headerCellHeight.toInt())

            // Access the title elements
            val cornerText: CustomTextView = binding.text1
            val cornerTextIcon: ImageView = binding.ivSort

            cornerText.text = item.title
            cornerText.setTextColor(tableLayout.horizontalHeaderTextColor)

            sortIcons.add(cornerTextIcon)

            titleChild.addView(binding.root)

            binding.root.background = TableLineBg.createBottomLineWithTopDrawable(tableLayout.dividerColorHeader, tableLayout.horizontalHeaderBackgroundColor, tableLayout.isTopLineEnabled())

            // The shared listener finds the column from the tag set just below: element 0 is the
            // index as text and element 1 is the title.
            binding.root.setOnClickListener(titleColumnClickListener)

            // Set tag data for title columns
            binding.root.tag = arrayOf("$index", item.title)
            titleBindListener?.invoke(cornerText, index)

            // Only these columns are searched by getFilter.
            if (item.isSearchable) {
                checkColumns.add(index)
            }
        }

        val bottomChild = checkboxGroup.let {
            bottomScrollView.getChildAt(0) as LinearLayout
        }

        // Footer cells use the same per-column widths so each one scrolls under its header cell.
        for ((index, item) in titles.withIndex()) {
            var binding = ItemTableBinding.inflate(
                LayoutInflater.from(bottomScrollView.context), bottomScrollView, false
            )
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                item.width.toFloat(),
                titleScrollView.context.resources.displayMetrics
            ).toInt()
            binding.root.layoutParams = ViewGroup.LayoutParams(width, tableLayout.headerCellHeight.toInt())

            val cornerText: CustomTextView = binding.text1
            cornerText.text = if (bottomTexts.size == titles.size) bottomTexts[index].title else ""
            cornerText.setTextColor(tableLayout.bottomHeaderTextColor)

            bottomChild.addView(binding.root)
            binding.root.background =
                TableLineBg.createBottomLineDrawableAlt(tableLayout.dividerColor, tableLayout.bottomHeaderBackgroundColor)
            // Set tag data for bottom columns
            binding.root.tag = arrayOf("$index", item.title)

        }

    }

    /**
     * Handles a tap on a header cell. For sortable columns it updates that column's sort state and
     * sorts locally or reports to the host; for every column it then bolds the tapped title, shows
     * its arrow if it has a sort state, and clears the other headers.
     */
    private fun onTitleCellClick(
        titleChild: LinearLayout,
        tvCorner: CustomTextView,
        ivCornerSort: AppCompatImageView,
        view: View
    ) {
        // Logic for title click
        val data = view.tag as Array<*>
        // Tag element 0 is the column index as text, so "3" gives column 3.
        val index = data[0].toString().toInt()
        if (titles[index].isSortable) {
            // Determine if it's first click, second click, etc.
            if (cellClickListener != null) {
                // The host sorts through sortColumn, which reads this state: ascending first, then reversed
                sortStates[index] = sortStates.containsKey(index) && !sortStates[index]!!
                // With a cell click listener the state cycles false, true, false on repeated
                // clicks (first click: no key gives false; second: !false gives true), and the
                // host receives the index, the title and the tapped view.
                cellClickListener!!.invoke(index, data[1].toString(), view)
            } else if (sortStates.containsKey(index)) {
                // Second click (reverse)
                val currentSortState = sortStates[index]!!
                // Later clicks without a cell click listener flip the flag and reverse the current
                // order instead of sorting again.
                sortStates[index] = !currentSortState
                reverseData() // Reverse the data order
            } else {
                // First click: ascending
                sortStates[index] = false // Sort ascending
                if (titles[index].fieldDataType == FieldDataType.DOUBLE) {
                    sortData { p0, p1 ->
                        p0.getTableRowData()[index].rowValue.toDouble()
                            .compareTo(p1.getTableRowData()[index].rowValue.toDouble())
                    }
                } else {
                    sortData { p0, p1 ->
                        p0.getTableRowData()[index].rowValue.compareTo(
                            p1.getTableRowData()[index].rowValue,
                            ignoreCase = true
                        )
                    }
                }
            }
            "onTitleClick: ${sortStates[index]!!}"
            // Called for sortable columns only; the view argument is null here, unlike the corner
            // click.
            titleClickListener?.invoke(
                data[0].toString().toInt(),
                data[1].toString(),
                titles[index].keyItem,
                null
            )
        }

        val count = titleChild.childCount
        // Walks every header cell: the tapped one becomes bold and gets an arrow from sortStates
        // (true shows descending, false ascending), and all others lose bold and their arrow.
        for (line in 0 until count) {
            // Title cell
            val constraintLayout = titleChild.getChildAt(line)
            val tvTitle = constraintLayout.findViewById<CustomTextView>(android.R.id.text1)
            val ivHeaderSort = constraintLayout.findViewById<ImageView>(R.id.ivSort)

            if (data[0].toString()
                    .toInt() == line
            ) {
                tvTitle.typeface = Typeface.DEFAULT_BOLD
                selectedTitleView = tvTitle
                if (sortStates[index] != null){
                    if (sortStates[index]!!) {
                        ivHeaderSort.setImageResource(R.drawable.ic_sort_descending)
                    } else {
                        ivHeaderSort.setImageResource(R.drawable.ic_sort_ascending)
                    }
                }
            } else {
                tvTitle.typeface = Typeface.DEFAULT
                ivHeaderSort.setImageResource(0)
            }

            // A tap on any header other than index 0 also clears the corner's bold text and arrow.
            if (data[0].toString().toInt() != 0) {
                tvCorner.typeface = Typeface.DEFAULT
                ivCornerSort.setImageResource(0)
            }
        }
    }

    /**
     * Runs the same sort cycle as onTitleCellClick for column 0, started from the corner cell;
     * afterwards the corner is bold and every header cell, including the header cell for column 0,
     * loses its bold and its arrow.
     */
    private fun onCornerClick(
        ivCornerSort: AppCompatImageView,
        tvCorner: CustomTextView,
        titleChild: LinearLayout,
        view: View
    ) {
        if (titles[0].isSortable) {
            // Determine if it's first click, second click, etc.
            if (cellClickListener != null) {
                // The host sorts through sortColumn, which reads this state: ascending first, then reversed
                sortStates[0] = sortStates.containsKey(0) && !sortStates[0]!!
                // The host receives the constructor's corner text here, not titles[0].title.
                cellClickListener!!.invoke(0, cornerText, view)
            } else if (sortStates.containsKey(0)) {
                // Second click (reverse)
                val currentSortState = sortStates[0]!!
                sortStates[0] = !currentSortState
                reverseData() // Reverse the data order
            } else {
                // First click: ascending
                sortStates[0] = false // Sort ascending

                if (titles[0].fieldDataType == FieldDataType.DOUBLE) {
                    sortData { p0, p1 ->
                        p0.getTableRowData()[0].rowValue.toDouble()
                            .compareTo(p1.getTableRowData()[0].rowValue.toDouble())
                    }
                } else {
                    sortData { p0, p1 ->
                        p0.getTableRowData()[0].rowValue.compareTo(
                            p1.getTableRowData()[0].rowValue,
                            ignoreCase = true
                        )
                    }
                }
            }

            // True shows the descending arrow and false the ascending one, as in the header cells.
            if (sortStates[0] != null){
                if (sortStates[0]!!) {
                    ivCornerSort.setImageResource(R.drawable.ic_sort_descending)
                } else {
                    ivCornerSort.setImageResource(R.drawable.ic_sort_ascending)
                }
            }

            "onTitleClick: ${sortStates[0]!!}"

            // Unlike header clicks, this passes the corner text view as the view argument.
            titleClickListener?.invoke(
                0,
                cornerText,
                titles[0].keyItem,
                tvCorner
            )
        }
        tvCorner.typeface = Typeface.DEFAULT_BOLD
        selectedTitleView = tvCorner
        // Loop for Title textview to change to Default font
        // Remove sort icons from other columns when corner is clicked
        val count = titleChild.childCount
        for (line in 0 until count) {
            // Title cell
            val child: View = titleChild.getChildAt(line)
            val tvTitle = child.findViewById<CustomTextView>(android.R.id.text1)
            val ivHeaderSort = child.findViewById<ImageView>(R.id.ivSort)
            ivHeaderSort.setImageResource(0)
            tvTitle.typeface = Typeface.DEFAULT
        }
    }


    /**
     * Rows match when they are the same object or equal; DiffUtil uses this to pair rows between
     * the old and new order, so a reordering is dispatched as moves.
     */
    private fun isSameItem(oldItem: T?, newItem: T?): Boolean {
        return oldItem === newItem || oldItem != null && oldItem == newItem
    }

    private fun isSameContent(oldItem: T?, newItem: T?): Boolean {
        if (oldItem == null && newItem == null) {
            return true
        } else if (oldItem != null && newItem != null) {
            val oldContent: Unit = ensureReady()
            val newContent: Unit = ensureReady()
            return oldContent == newContent
        }
        return false
    }

    /**
     * Applies a filter result: data becomes the given list itself, check marks follow their row
     * objects, and all three lists and the layout refresh. copyObjects is left alone, so later
     * searches still see every row.
     */
    private fun replaceData(mData: ArrayList<T>) {
        val oldData = ArrayList<T>(data)
        data = (mData)
        remapCheckStates(oldData)
        mainRecyclerView.adapter?.notifyDataSetChanged()
        leftRecyclerView.adapter?.notifyDataSetChanged()
        checkboxRecyclerView.adapter?.notifyDataSetChanged()
        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    private fun requireNonNullItem(item: Any?) {
        if (item == null) throw IllegalStateException("null items are not allowed")
    }

    /**
     * Keeps check marks on rows, not positions. It collects the rows checked in oldData, clears
     * the map, then marks each position of data that holds one of them, matched by identity. With
     * [A, B, C] and A checked at 0, reversing to [C, B, A] gives {2 = true}. Keys at or past
     * oldData's size are dropped, and a checked row missing from data loses its mark.
     */
    private fun remapCheckStates(oldData: List<T>) {
        val checked = checkStates.filter { it.value && it.key < oldData.size }.map { oldData[it.key] }
        checkStates.clear()
        data.forEachIndexed { index, item ->
            if (checked.any { it === item }) checkStates[index] = true
        }
    }

    /**
     * Reverses both lists in place, so a later filter returns rows in the reversed order too;
     * check marks are remapped from the snapshot taken before reversing.
     */
    private fun reverseData() {
        val oldData = ArrayList<T>(data)
        data.reverse()
        remapCheckStates(oldData)
        copyObjects.reverse()
        notifyAllViews()
    }

    /**
     * Computes the diff from the current data to newItems before touching data, since the callback
     * reads it, then refills data in place and dispatches the changes to this adapter. A null list
     * clears everything through clearData; a null element throws IllegalStateException partway
     * through the refill.
     */
    private fun swapData(newItems: List<T>?) {
        if (newItems == null) {
            clearData()
        } else {
            synchronized(lock) {
                val diffResult = DiffUtil.calculateDiff(
                    object : DiffUtil.Callback() {
                        override fun getOldListSize(): Int {
                            return data.size
                        }

                        override fun getNewListSize(): Int {
                            return newItems.size
                        }

                        override fun areItemsTheSame(
                            oldItemPosition: Int,
                            newItemPosition: Int
                        ): Boolean {
                            val item1 = data[oldItemPosition]
                            val item2 = newItems[newItemPosition]
                            return isSameItem(item1, item2)
                        }

                        override fun areContentsTheSame(
                            oldItemPosition: Int,
                            newItemPosition: Int
                        ): Boolean {
                            val item1 = data[oldItemPosition]
                            val item2 = newItems[newItemPosition]
                            return isSameContent(item1, item2)
                        }
                    }
                )
                // The snapshot is taken before clearing so remapCheckStates can still see which
                // rows were checked.
                val oldData = ArrayList<T>(data)
                data.clear()
                for (item in newItems) {
                    requireNonNullItem(item)
                    data.add(item)
                }
                remapCheckStates(oldData)
                // Dispatched only after data holds the new rows, since RecyclerView binds from
                // data when it handles these notifications.
                diffResult.dispatchUpdatesTo(this)
            }
        }
    }

    /**
     * Replaces the contents of copyObjects with newItems under the same lock and in the same
     * in-place way as swapData; check states are untouched because they follow data.
     */
    private fun swapCopyData(newItems: List<T>?) {
        if (newItems == null) {
            clearData()
        } else {
            synchronized(lock) {
                val diffResult = DiffUtil.calculateDiff(
                    object : DiffUtil.Callback() {
                        override fun getOldListSize(): Int {
                            return copyObjects.size
                        }

                        override fun getNewListSize(): Int {
                            return newItems.size
                        }

                        override fun areItemsTheSame(
                            oldItemPosition: Int,
                            newItemPosition: Int
                        ): Boolean {
                            val item1 = copyObjects[oldItemPosition]
                            val item2 = newItems[newItemPosition]
                            return isSameItem(item1, item2)
                        }

                        override fun areContentsTheSame(
                            oldItemPosition: Int,
                            newItemPosition: Int
                        ): Boolean {
                            val item1 = copyObjects[oldItemPosition]
                            val item2 = newItems[newItemPosition]
                            return isSameContent(item1, item2)
                        }
                    }
                )
                copyObjects.clear()
                for (item in newItems) {
                    requireNonNullItem(item)
                    copyObjects.add(item)
                }
                diffResult.dispatchUpdatesTo(this)
            }
        }
    }

    /**
     * Hands the layout to the swipe listener and clears isRefreshing as soon as the call returns.
     */
    private fun onRefresh() {
        if (swipeListener != null) {
            swipeListener!!.onSwipeRefresh(swipeRefresh)
            swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Appends rows to both lists, refreshes all three lists, scrolls them back to the first row,
     * and posts relayoutAndScroll so the right-to-left header adjustment runs after the current
     * layout.
     */
    fun addData(mData: ArrayList<T>) {
        data.addAll(mData)
        copyObjects.addAll(mData)
        mainRecyclerView.adapter?.notifyDataSetChanged()
        leftRecyclerView.adapter?.notifyDataSetChanged()
        checkboxRecyclerView.adapter?.notifyDataSetChanged()

        tableLayout.post {
            relayoutAndScroll()
        }

        mainRecyclerView.scrollToPosition(0)
        leftRecyclerView.scrollToPosition(0)
        checkboxRecyclerView.scrollToPosition(0)
        mainRecyclerView.invalidate()
        tableLayout.requestLayout()
        tableLayout.invalidate()

    }

    /**
     * In right-to-left layouts the header first jumps to its left end and, 300 ms later, to its
     * right end; both are posted to the main thread and run in that order.
     */
    private fun relayoutAndScroll() {
        // Scroll the title to the end (right side) initially in RTL
        if (tableLayout.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            Handler(Looper.getMainLooper()).post {
                scrollTitleToStart()
            }
            Handler(Looper.getMainLooper()).postDelayed({
                scrollTitleToEnd()
            }, 300)

        }

        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    private fun scrollTitleToStart() {
        titleScrollView.fullScroll(View.FOCUS_LEFT)
    }

    private fun scrollTitleToEnd() {
        titleScrollView.fullScroll(View.FOCUS_RIGHT)
    }

    /**
     * Returns early only when both `data` and `copyObjects` are empty.
     */
    fun clearData() {
        if (data.isEmpty() && copyObjects.isEmpty()) {
            return
        }
        // itemCount is read before clearing so notifyItemRangeRemoved receives the old size; 25
        // rows give the range (0, 25).
        synchronized(lock) {
            val itemCount = itemCount
            data.clear()
            copyObjects.clear()
            checkStates.clear()
            notifyItemRangeRemoved(0, itemCount)
        }

        // Resets the header icons, the bold title and all sort states, so the next click on any
        // column starts the cycle again at ascending.
        sortIcons.forEach {
            it.setImageResource(0)
        }
        selectedTitleView?.typeface = Typeface.DEFAULT
        sortStates.clear()
        notifyAllViews()
    }

    fun getCheckColumns(): ArrayList<Int> {
        return checkColumns
    }

    /**
     * Returns the live map, not a copy, so callers see later changes; its keys are positions in
     * data.
     */
    fun getCheckStates(): Hashtable<Int, Boolean> {
        return checkStates
    }

    /**
     * Positions refer to data, the rows shown; an index outside it throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): T {
        return data[position]
    }

    fun getLeftViewBinder(): ((position: Int, text: TextView, icon: ImageView, rootRow: LinearLayout) -> Unit)? {
        return leftViewBinder
    }

    fun getCheckChangeListener(): ((position: Int, item: T, isChecked: Boolean) -> Unit)? {
        return checkChangeListener
    }

    fun getTitleBindListener(): ((TextView, Int) -> Unit)? {
        return titleBindListener
    }

    fun addFilterConsumers(vararg filterConsumer: FilterConsumer<T>) {
        filterConsumers.addAll(listOf<FilterConsumer<T>>(*filterConsumer))
    }

    /**
     * Refreshes the main, checkbox and left lists together, since each one reads data by position.
     */
    fun notifyAllViews() {
        mainRecyclerView.adapter?.notifyDataSetChanged()
        checkboxRecyclerView.adapter?.notifyDataSetChanged()
        leftRecyclerView.adapter?.notifyDataSetChanged()
    }


    /**
     * Switches a cell from text to image: the image gets res and is shown, and the text view is
     * hidden.
     */
    fun showImage(res: Int, imageView: ImageView, textView: TextView) {
        imageView.setImageResource(res)
        imageView.visibility = View.VISIBLE
        textView.visibility = View.GONE
    }


    /**
     * Fills the row built by onCreateViewHolder, whose child i is column i. A row whose column 0
     * has isSelected set is drawn as a banner: column 1 shows column 0's suffix in the custom
     * colour, columns 2 and up are hidden, and every column from 1 gets the custom background.
     * Other rows get the divider background and each column's text with its title's gravity.
     */
    override fun onBindViewHolder(holder: TableViewHolder, position: Int) {

        val child = holder.itemView as LinearLayout

        val tvTitleArray: ArrayList<TextView> = ArrayList()
        val imageViews: ArrayList<ImageView> = ArrayList()

        for (item in titles.indices) {
            val constraintLayout: View = child.getChildAt(item)
            val tvTitle = constraintLayout.findViewById<TextView>(android.R.id.text1)
            val imageView = constraintLayout.findViewById<ImageView>(android.R.id.icon)


            // For selected rows, column 0 is not changed at all.
            if (getItem(position).getTableRowData()[0].isSelected) {
                if (item > 0) {
                    if (item == 1) {
                        tvTitle.visibility = View.VISIBLE
                        imageView.visibility = View.GONE
                        tvTitle.setTextColor(tableLayout.customCellTextColor)
                        tvTitle.text = getItem(position).getTableRowData()[0].suffix
                    } else {
                        tvTitle.visibility = View.GONE
                        imageView.visibility = View.GONE
                    }

                    constraintLayout.setBackgroundColor(tableLayout.customCellBackgroundColor)
                }
            } else {
                val bg = TableLineBg.createRightLineDrawable(tableLayout.dividerColor, tableLayout.cellBackgroundColor)
                constraintLayout.background = bg

                tvTitle.setTextColor(tableLayout.cellTextColor)
                tvTitle.visibility = View.VISIBLE

                tvTitle.gravity = titles[item].valueGravity
                // getTableRowData must have an entry for every title, or this index throws.
                tvTitle.text = getItem(position).getTableRowData()[item].rowValue
            }

            tvTitleArray.add(tvTitle)
            imageViews.add(imageView)
        }

        // The listener receives the text and image views in column order, so it can restyle any
        // cell after the defaults are set.
        rowBindListener?.invoke(
            position,
            tvTitleArray,
            imageViews
        )
    }

    /**
     * Builds one horizontal row holding a cell per title, each as wide as its title's dp width and
     * cellHeight tall.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder {
        val linearLayout = LinearLayout(parent.context)
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        for (item in titles.indices) {
            val cellBinding = ItemTableBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            cellBinding.root.gravity = 0x10 or titles[item].valueGravity
            val cellWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                titles[item].width.toFloat(),
                parent.context.resources.displayMetrics
            ).toInt()

            cellBinding.root.layoutParams = ViewGroup.LayoutParams(cellWidth, tableLayout.cellHeight.toInt())
            // Adding at index item keeps child order equal to column order, which onBindViewHolder
            // depends on.
            linearLayout.addView(cellBinding.root, item)
        }

        return TableViewHolder(linearLayout)
    }

    /**
     * Filter runs performFiltering off the main thread and publishResults on it; both branches of
     * performFiltering start from copyObjects, so each query searches all rows.
     */
    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * An empty query, or no searchable columns, returns every row. Otherwise a row matches
             * when any searchable column contains the query, compared in lower case with
             * Locale.ROOT: "Ab" matches "cAB" but not "a b".
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val results = FilterResults()
                val filteredList: List<T> =
                    if (charSequence.isEmpty() || getCheckColumns().isEmpty()) {
                        ArrayList(copyObjects)
                    } else {
                        copyObjects.filter { item ->
                            getCheckColumns().any { column ->
                                item.getTableRowData()[column].rowValue.lowercase(Locale.ROOT)
                                    .contains(charSequence.toString().lowercase(Locale.ROOT))
                            }
                        }
                    }

                results.count = filteredList.size
                results.values = filteredList
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Goes through replaceData, so check marks follow their rows into the filtered
                // list.
                replaceData(filterResults.values as ArrayList<T>)
            }
        }
    }

    /**
     * Called by the host after a cell click. When the column's state is true (the second, fourth
     * and later clicks) the current rows are only reversed; otherwise copies of both lists are
     * sorted with comparator and swapped in through DiffUtil. Clicks 1, 2 and 3 on one column
     * therefore give sort, reverse, sort.
     */
    fun sortColumn(position: Int, comparator: Comparator<T>) {

        val dataC = ArrayList<T>(data)
        val copyC = ArrayList<T>(copyObjects)

        if (sortStates.containsKey(position)) {
            val currentSortState = sortStates[position]!!
            if (currentSortState) {
                val oldData = ArrayList<T>(data)
                data.reverse()
                remapCheckStates(oldData)
                copyObjects.reverse()
                notifyAllViews()// Reverse the data order
                return
            }
        }

        "sort rev $position"

        // Sorting copies leaves data untouched until swapData, whose diff compares the old order
        // with the new one.
        java.util.Collections.sort(dataC, comparator)
        java.util.Collections.sort(copyC, comparator)

        swapData(dataC)
        swapCopyData(copyC)

        notifyAllViews()
    }

    /**
     * Sorts both lists with comparator unconditionally; the header click handlers use it on a
     * column's first click when no cell click listener is set.
     */
    fun sortData(comparator: Comparator<T>) {
        val dataC = ArrayList<T>(data)
        val copyC = ArrayList<T>(copyObjects)
        java.util.Collections.sort(dataC, comparator)
        java.util.Collections.sort(copyC, comparator)

        swapData(dataC)
        swapCopyData(copyC)
        notifyAllViews()
    }

    fun setLeftViewBinder(leftViewBinder: ((Int, TextView, ImageView, LinearLayout) -> Unit)?) {
        this.leftViewBinder = leftViewBinder
    }

    fun setRowBindListener(rowBindListener: ((Int, ArrayList<TextView>, ArrayList<ImageView>) -> Unit)?) {
        this.rowBindListener = rowBindListener
    }

    fun setLeftClickListener(leftClickListener: ((Int, T) -> Unit)?) {
        this.leftClickListener = leftClickListener
    }

    /**
     * Once set, header clicks only update sortStates and report the click; rows are sorted only if
     * the host calls sortColumn.
     */
    fun setCellClickListener(cellClickListener: ((Int, String, View?) -> Unit)?) {
        this.cellClickListener = cellClickListener
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a row view only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Counts the rows shown; the left and checkbox adapters return the same count.
     */
    override fun getItemCount(): Int {
        return data.size
    }
}
