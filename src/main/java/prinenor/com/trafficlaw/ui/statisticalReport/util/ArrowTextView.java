/*
 * Draws a filled rounded bubble with a downward triangle centred on its bottom edge, then the
 * normal TextView text on top of it. Radius, arrow size and colour come from XML attributes or
 * from setters, and each setter redraws the view.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import prinenor.com.trafficlaw.R;

public class ArrowTextView extends TextView {

    private float radius;
    private float arrowWidth;
    private float arrowHeight;
    private int color;
    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ini(context,attrs);

    }

    private void ini(Context context, AttributeSet attrs) {
        // Reads positions 0 to 3 of R.styleable.ArrowTextView into radius, arrow width, arrow
        // height and colour, in that order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        radius=typedArray.getDimension(0,0);
        arrowWidth=typedArray.getDimension(1,0);
        arrowHeight=typedArray.getDimension(2,0);
        color=typedArray.getColor(3, Color.RED);
        typedArray.recycle();

    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        ini(context,attrs);
    }

    /**
     * Skips ini, so every size and the colour start at 0, which onDraw turns into its defaults.
     */
    public ArrowTextView(Context context) {
        super(context);
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBgColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint=new Paint(); //创建画笔
        // A colour of 0 is treated as unset and drawn red, so a fully transparent 0 cannot be
        // chosen.
        paint.setColor(color==0?Color.RED:color);
        paint.setAntiAlias(true);
        // Zero sizes are replaced and stored, so the defaults stick for later draws; a setter call
        // with 0 is replaced again on the next draw.
        if(radius ==0){ //圆角的半径，默认为5px
            radius =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,5,getResources().getDisplayMetrics());
        }
        if(arrowWidth==0){ //箭头的宽度，默认为20px
            arrowWidth=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,20,getResources().getDisplayMetrics());
        }
        if(arrowHeight==0){ //箭头的高度，默认为15px
            arrowHeight=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,15,getResources().getDisplayMetrics());
        }
        int width = getWidth();
        // The bubble body fills the height left above the arrow; for example, height 100 with
        // arrowHeight 15 gives a body from 0 to 85 and an arrow tip at 100.
        Float height = getHeight()-arrowHeight;

        RectF rectF = new RectF(0,0,getWidth(),height);
        canvas.drawRoundRect(rectF,radius,radius,paint);

        Path path=new Path();

        path.setFillType(Path.FillType.EVEN_ODD);
        // Integer division: a width of 101 gives a middle of 50.
        float xMiddle=width/2;
        float xLeft=xMiddle-arrowWidth/2;
        float xRight=xMiddle+arrowWidth/2;
        float yBottom=height+arrowHeight;
        path.moveTo(xMiddle,yBottom);
        // The triangle's base sits at height - 1, overlapping the body by one pixel.
        path.lineTo(xLeft,height-1);
        path.lineTo(xRight,height-1);
        path.lineTo(xMiddle,yBottom);
        path.close();

        canvas.drawPath(path,paint);
        // Drawn last so the text sits on top of the bubble.
        super.onDraw(canvas);
    }
}
