package welratec.flion.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class ArcTextView : View {
    private var text: String? = null
    private var path: Path? = null
    private var paint: Paint? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Draws text along the path with a vertical offset of 20 px, measured from the path itself.
     * Nothing is drawn while the text, path or paint is not set.
     */
    protected override fun onDraw(canvas: Canvas) {
        val text = text ?: return
        val path = path ?: return
        val paint = paint ?: return
        canvas.drawTextOnPath(text, path, 0f, 20f, paint)
    }
}
