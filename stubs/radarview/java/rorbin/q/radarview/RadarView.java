// Stand-in for rorbin.q.radarview.RadarView (RadarView library): a radar chart. It draws the web
// (layers as polygons or circles, filled with the layer colours), the spokes, each RadarData as a
// filled polygon scaled to the largest value, and at each vertex its text and icon. With rotation
// enabled a drag turns the chart.
package rorbin.q.radarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RadarView extends View {

    // 网的形状
    public static final int WEB_MODE_POLYGON = 1;
    public static final int WEB_MODE_CIRCLE = 2;
    // 顶点图标相对文字的位置
    public static final int VERTEX_ICON_POSITION_LEFT = 1;
    public static final int VERTEX_ICON_POSITION_RIGHT = 2;
    public static final int VERTEX_ICON_POSITION_TOP = 3;
    public static final int VERTEX_ICON_POSITION_BOTTOM = 4;

    private int layer = 3;
    private boolean rotationEnable = true;
    private int webMode = WEB_MODE_POLYGON;
    private int vertexIconPosition = VERTEX_ICON_POSITION_TOP;
    private int vertexTextColor = 0xFF3A3D44;
    private float vertexTextSize;
    private List<Integer> layerColor = new ArrayList<>();
    private List<String> vertexText = new ArrayList<>();
    private List<Integer> vertexIconResid = new ArrayList<>();
    private final List<RadarData> data = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    // 转过的角度
    private float rotation;
    private float lastTouchAngle;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        vertexTextSize = 12 * density;
    }

    /** Number of rings of the web. */
    public void setLayer(int layer) {
        this.layer = Math.max(1, layer);
        invalidate();
    }

    public void setRotationEnable(boolean enable) {
        this.rotationEnable = enable;
    }

    /** WEB_MODE_POLYGON or WEB_MODE_CIRCLE. */
    public void setWebMode(int webMode) {
        this.webMode = webMode;
        invalidate();
    }

    /** Where each vertex icon sits beside its text: VERTEX_ICON_POSITION_*. */
    public void setVertexIconPosition(int position) {
        this.vertexIconPosition = position;
        invalidate();
    }

    public void setVertexTextColor(int color) {
        this.vertexTextColor = color;
        invalidate();
    }

    /** Vertex text size in px. */
    public void setVertexTextSize(float size) {
        this.vertexTextSize = size;
        invalidate();
    }

    /** Fill colours of the rings, innermost first; they repeat when fewer than the rings. */
    public void setLayerColor(List<Integer> colors) {
        this.layerColor = colors;
        invalidate();
    }

    /** The text at each vertex, clockwise from the top. */
    public void setVertexText(List<String> text) {
        this.vertexText = text;
        invalidate();
    }

    /** The drawable resource of each vertex's icon, in vertex order. */
    public void setVertexIconResid(List<Integer> resids) {
        this.vertexIconResid = resids;
        invalidate();
    }

    public void addData(RadarData radarData) {
        data.add(radarData);
        invalidate();
    }

    private int getVertexCount() {
        int count = vertexText.size();
        for (RadarData d : data) {
            count = Math.max(count, d.getValue().size());
        }
        return count;
    }

    private float getMaxValue() {
        float max = 0f;
        for (RadarData d : data) {
            for (Float v : d.getValue()) {
                max = Math.max(max, v);
            }
        }
        return max > 0 ? max : 1f;
    }

    private double angleOf(int index, int count) {
        return Math.toRadians(-90 + rotation + index * 360.0 / count);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getVertexCount();
        if (count < 3) {
            return;
        }
        textPaint.setTextSize(vertexTextSize);
        textPaint.setColor(vertexTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float iconSize = textPaint.getFontSpacing() * 1.5f;
        // 顶点文字与图标所占的最大宽高
        float labelWidth = 0f;
        for (String text : vertexText) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(text));
        }
        float labelHeight = textPaint.getFontSpacing();
        boolean iconBeside = vertexIconPosition == VERTEX_ICON_POSITION_LEFT
                || vertexIconPosition == VERTEX_ICON_POSITION_RIGHT;
        if (!vertexIconResid.isEmpty()) {
            if (iconBeside) {
                labelWidth += iconSize;
            } else {
                labelHeight += iconSize;
            }
        }
        float pad = 4 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx - labelWidth - pad, cy - labelHeight - pad);
        if (radius <= 0) {
            return;
        }

        // 网：从外往里填色
        for (int k = layer; k >= 1; k--) {
            float r = radius * k / layer;
            Path web = webPath(cx, cy, r, count);
            if (!layerColor.isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(layerColor.get((k - 1) % layerColor.size()));
                canvas.drawPath(web, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(0xFFCCCCCC);
            canvas.drawPath(web, paint);
        }
        for (int i = 0; i < count; i++) {
            double a = angleOf(i, count);
            canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * radius, cy + (float) Math.sin(a) * radius, paint);
        }

        // 数据
        float max = getMaxValue();
        for (RadarData d : data) {
            List<Float> values = d.getValue();
            Path path = new Path();
            for (int i = 0; i < values.size(); i++) {
                double a = angleOf(i, count);
                float r = radius * Math.max(0f, values.get(i)) / max;
                float x = cx + (float) Math.cos(a) * r;
                float y = cy + (float) Math.sin(a) * r;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor((d.getColor() & 0x00FFFFFF) | 0x66000000);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(d.getLineWidth());
            paint.setColor(d.getColor());
            canvas.drawPath(path, paint);
            if (d.isValueTextEnable()) {
                Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                valuePaint.setTextSize(d.getValueTextSize());
                valuePaint.setColor(d.getValueTextColor());
                valuePaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < values.size(); i++) {
                    double a = angleOf(i, count);
                    float r = radius * Math.max(0f, values.get(i)) / max;
                    canvas.drawText(String.valueOf(values.get(i)), cx + (float) Math.cos(a) * r,
                            cy + (float) Math.sin(a) * r - pad, valuePaint);
                }
            }
        }

        // 顶点文字与图标：整块放在顶点外侧
        for (int i = 0; i < count; i++) {
            String text = i < vertexText.size() ? vertexText.get(i) : "";
            Drawable icon = i < vertexIconResid.size()
                    ? ContextCompat.getDrawable(getContext(), vertexIconResid.get(i)) : null;
            float textWidth = textPaint.measureText(text);
            float textHeight = textPaint.getFontSpacing();
            float blockW = icon == null ? textWidth : iconBeside ? textWidth + iconSize : Math.max(textWidth, iconSize);
            float blockH = icon == null ? textHeight : iconBeside ? Math.max(textHeight, iconSize) : textHeight + iconSize;
            double a = angleOf(i, count);
            float cos = (float) Math.cos(a);
            float sin = (float) Math.sin(a);
            float bx = cx + cos * (radius + pad + blockW / 2);
            float by = cy + sin * (radius + pad + blockH / 2);
            float left = bx - blockW / 2;
            float top = by - blockH / 2;
            float textCx = bx;
            float textTop = top;
            if (icon != null) {
                float il = left, it = top;
                switch (vertexIconPosition) {
                    case VERTEX_ICON_POSITION_LEFT:
                        it = by - iconSize / 2;
                        textCx = left + iconSize + textWidth / 2;
                        break;
                    case VERTEX_ICON_POSITION_RIGHT:
                        il = left + textWidth;
                        it = by - iconSize / 2;
                        textCx = left + textWidth / 2;
                        break;
                    case VERTEX_ICON_POSITION_BOTTOM:
                        il = bx - iconSize / 2;
                        it = top + textHeight;
                        break;
                    default:
                        il = bx - iconSize / 2;
                        textTop = top + iconSize;
                        break;
                }
                if (iconBeside) {
                    textTop = by - textHeight / 2;
                }
                icon.setBounds((int) il, (int) it, (int) (il + iconSize), (int) (it + iconSize));
                icon.draw(canvas);
            }
            canvas.drawText(text, textCx, textTop - textPaint.ascent(), textPaint);
        }
    }

    private Path webPath(float cx, float cy, float r, int count) {
        Path path = new Path();
        if (webMode == WEB_MODE_CIRCLE) {
            path.addCircle(cx, cy, r, Path.Direction.CW);
            return path;
        }
        for (int i = 0; i < count; i++) {
            double a = angleOf(i, count);
            float x = cx + (float) Math.cos(a) * r;
            float y = cy + (float) Math.sin(a) * r;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!rotationEnable) {
            return super.onTouchEvent(event);
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchAngle = angle;
                return true;
            case MotionEvent.ACTION_MOVE:
                rotation += angle - lastTouchAngle;
                lastTouchAngle = angle;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
