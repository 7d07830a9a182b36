/*
 * Draws a filled triangle whose base spans the bottom edge and whose apex sits at the top center.
 * Each constructor loads the fill color from the TriangleView styleable attributes into a Paint.
 * onMeasure rebuilds the path from the measured size, and onDraw fills it.
 */
package te2.io.commerce.foodandbeverage.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import te2.io.commerce.R

internal class TriangleView : View {

    private lateinit var paint: Paint
    private lateinit var path: Path
    @ColorInt private var color: Int = 0xFFFFFF

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.TriangleView, 0, 0
        )

        // Keeps the field's initial value when the layout does not set the attribute.
        color = typedArray.getColor(R.styleable.TriangleView_color, color)
        typedArray.recycle()

        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setColor(color)
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        path = Path().apply { fillType = Path.FillType.EVEN_ODD }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        val height = measuredHeight.toFloat()
        val widthF = width.toFloat()

        val horizontalCenter = widthF / 2

        // Resetting first means each measure pass replaces the shape instead of adding to it; a 20
        // by 10 view gets corners (0,10), (10,0) and (20,10).
        path.reset()
        path.moveTo(0f, height)
        path.lineTo(horizontalCenter, 0f)
        path.lineTo(widthF, height)
        path.close()
    }

    override fun onDraw(canvas: Canvas?) {
        // No geometry is computed here; the path built in the last onMeasure is filled as is.
        canvas?.drawPath(path, paint)
    }
}
