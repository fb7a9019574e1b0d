/*
 * Draws a single-series line chart with a filled area under it, an axis pair, first and last x
 * labels, a rotated y-axis caption and, when a point is touched, a rounded callout with that
 * point's label and value. Callers supply y values through setData and labels through setXItem.
 * Each onDraw rebuilds the point list and the touch boundaries in xPositions from the current size
 * and data. onTouchEvent maps a touch x to an index through indexAt using the boundaries from the
 * last draw, stores it in selectedIndex and requests a redraw. The callout for that index is
 * painted on the next pass.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorvolor.rider.R;
import com.dorvolor.rider.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单折线图
 */
public class SimpleLineChart extends View {
    private int lineColor;
    private int fillColor;
    private int axisColor;
    private int markerColor;
    private int baseColor;
    private float pointRadius;
    private float textSize = 30;
    private Paint linePaint;
    private Paint labelPaint;
    private Paint markerPaint;
    private Paint axisPaint;
    private Paint areaPaint;
    /**
     * Plotted y values. onDraw reads one entry per x label, so it must hold at least as many
     * entries as xLabels.
     */
    private List<Float> values;
    private List<String> xLabels;
    /**
     * Index of the point whose callout is shown; -1 means none.
     */
    private int selectedIndex;
    private String emptyText;

    private int viewWidth;
    private int viewHeight;

    Paint pointPaint;
    /**
     * Pixel inset of the axes from the left and bottom edges, also used to space points and size
     * the callout.
     */
    int margin = 50;

    Path path;
    /**
     * Right edge of each point's touch band, filled by onDraw, plus viewWidth appended last;
     * indexAt reads these.
     */
    private List<Float> xPositions;
    private List<Point> points;


    public SimpleLineChart(Context context) {
        this(context, null);
    }

    public SimpleLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.lineColor = getResources().getColor(R.color.c_1e1e3e);
        this.fillColor = getResources().getColor(R.color.colorPrimary3);
        this.axisColor = getResources().getColor(R.color.color_7F7F9F);
        this.markerColor = getResources().getColor(R.color.color_9999b6);
        this.baseColor = getResources().getColor(R.color.c_1e1e3e);
        this.pointRadius = 6;

        this.selectedIndex = -1;
        this.emptyText = "no data";
        initPaints();
    }

    public void initPaints() {
        this.axisPaint = new Paint();
        this.axisPaint.setColor(this.axisColor);
        this.axisPaint.setStrokeWidth(2);
        this.axisPaint.setAntiAlias(true);
        this.axisPaint.setTextSize(textSize);

        areaPaint = new Paint();
        areaPaint.setColor(fillColor);
        areaPaint.setAntiAlias(true);
        areaPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        this.linePaint = new Paint();
        this.linePaint.setStrokeWidth(2);
        this.linePaint.setTextSize(textSize);
        this.linePaint.setAntiAlias(true);
        this.linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        this.labelPaint = new Paint();
        this.labelPaint.setTextSize(textSize);
        this.labelPaint.setAntiAlias(true);
        this.labelPaint.setColor(getResources().getColor(R.color.c_1e1e3e));

        this.markerPaint = new Paint();
        this.markerPaint.setColor(getResources().getColor(R.color.color_9999b6));
        this.markerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.markerPaint.setAntiAlias(true);
        this.markerPaint.setTextSize(textSize);

        pointPaint = new Paint();
        pointPaint.setColor(baseColor);
        pointPaint.setStrokeWidth(1);
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so stale positions from an earlier size or data set never remain.
        xPositions = new ArrayList<>();
        points = new ArrayList<>();
        path = new Path();
        if (values == null || values.size() == 0) {
            int width = (int) this.labelPaint.measureText(this.emptyText);
            canvas.drawText(this.emptyText, this.viewWidth / 2 - width / 2, this.viewHeight / 2, this.labelPaint);
            return;
        }
        linePaint.setColor(axisColor);
        canvas.drawLine(margin + 0, 0, margin + 0, viewHeight - margin, linePaint);
        canvas.drawLine(margin + 0, viewHeight - margin, viewWidth, viewHeight - margin, linePaint);

        // max starts at 0, so an all-negative series yields max 0 and every point sits on the
        // baseline; min only feeds the log.
        float max = 0;
        float min = 0;
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i) > max)
                max = values.get(i);
            if (values.get(i) < min) {
                min = values.get(i);
            }
        }
        if (min < 0) {
            min = 0;
        }
        LogUtils.log("lsq  -->", "max =" + max + "min =" + min);
        List<Point> list = new ArrayList<>();
        int[] y = new int[values.size()];
        int defaultHeight = viewHeight - margin;
        for (int i = 0; i < values.size(); i++) {
            if (max == 0)
                y[i] = defaultHeight;
            else {
                // Scales so that max reaches 1/1.1 of the plot height, leaving headroom above the
                // highest point. Example: viewHeight 550, margin 50 gives defaultHeight 500; with
                // max 100 a value of 100 maps to 500 - 500/110*100 ≈ 45 and a value of 50 to about
                // 272.
                y[i] = (int) (defaultHeight - defaultHeight / (max + .1 * max) * values.get(i));

                // Negative values are pinned to the baseline instead of dropping below the x axis.
                if (values.get(i) < 0) {
                    y[i] = defaultHeight;
                }
                LogUtils.log("lsq  -->", y[i]);
            }

        }

        int[] x = new int[xLabels.size()];
        // Points are spaced evenly across the width right of the axis and start at 2*margin.
        // Example: width 1050, margin 50, 10 labels gives offset 100 and x positions 100, 200, …
        // 1000.
        int offset = (viewWidth - margin) / xLabels.size();
        // Both drawn labels are centered using the width of the first label only.
        float textW = labelPaint.measureText(xLabels.get(0));
        Paint.FontMetrics fm1 = labelPaint.getFontMetrics();
        float tH = (fm1.bottom - fm1.top);
        for (int i = 0; i < xLabels.size(); i++) {
            // Only the first and last labels are drawn, to keep the axis uncluttered.
            if (i == 0 || i == (xLabels.size() - 1))
                canvas.drawText(xLabels.get(i), offset * i + margin * 2 - (textW / 2), viewHeight - (tH / 2), axisPaint);
            x[i] = offset * i + margin * 2;
        }
        pointPaint.setColor(lineColor);
        linePaint.setColor(lineColor);
        markerPaint.setColor(markerColor);
        areaPaint.setColor(fillColor);
        // Iterates over the labels and indexes values with the same index, so values must be at
        // least as long as xLabels. A null entry aborts drawing with an exception.
        for (int i = 0; i < xLabels.size(); i++) {
            if (this.values.get(i) == null) {
                throw new IllegalArgumentException("PointMap has incomplete data!");
            }

            canvas.drawCircle(x[i], y[i], pointRadius, pointPaint);
            points.add(new Point(x[i], y[i]));

            // The area path starts at the axis corner and rises to the first point's height at the
            // y axis, so the fill begins flush with the axis.
            if (i == 0) {
                path.moveTo(margin + 0, viewHeight - margin);
                path.lineTo(margin + 0, y[i]);
                path.lineTo(x[i], y[i]);
            } else {
                path.lineTo(x[i], y[i]);
            }
            // Vertical guide from each point down to the x axis.
            canvas.drawLine(x[i], y[i], x[i], viewHeight - margin, markerPaint);
            if (i > 0) {
                canvas.drawLine(x[i - 1], y[i - 1], x[i], y[i], linePaint);
            }
            // Band edge for point i is x[i] + offset - margin. With offset 100 and margin 50 the
            // edges are 150, 250, … This is halfway between points only when offset equals
            // 2*margin.
            xPositions.add((float) ((i + 1) * offset + margin));
        }
        xPositions.add((float) (viewWidth));
        // Closes the fill area out to the right edge at the last point's height, then down to the
        // baseline and back to the origin.
        path.lineTo(viewWidth, y[values.size() - 1]);
        path.lineTo(viewWidth, viewHeight - margin);
        path.lineTo(margin + 0, viewHeight - margin);
        path.close();
        canvas.drawPath(path, areaPaint);
        if (this.selectedIndex != -1) {
            // The size is reset here because the value text below leaves markerPaint at 35 from
            // the previous draw.
            this.markerPaint.setTextSize(30);
            float tempW = this.markerPaint.measureText(values.get(selectedIndex).toString());
            String dateStr = xLabels.get(selectedIndex).toString();
            float tempW1 = this.markerPaint.measureText(dateStr);
            // The callout width is driven by the wider of the value text and the label text.
            float textW1 = tempW;
            if (tempW > tempW1) {
                textW1 = tempW;
            } else {
                textW1 = tempW1;
            }
            Paint.FontMetrics fm = this.markerPaint.getFontMetrics();
            float tempTis = points.get(selectedIndex).y;
            float tempTisLf = points.get(selectedIndex).x;

            float textH = (fm.bottom - fm.top);
            // Left edge of the callout is centered on the point, but clamped to margin when it
            // would start left of zero.
            float markerWidth = tempTisLf - margin - (textW1 / 2) < 0 ? margin : points.get(selectedIndex).x - margin - (textW1 / 2);
            // Shifted left when the callout, which is 2*margin + textW1 wide, would pass the right
            // edge. Example: point x 200, margin 50, textW1 60 gives left 120 and right 280, which
            // fits unchanged.
            markerWidth = markerWidth + margin * 2 + textW1 > viewWidth ? viewWidth - margin / 2 - margin * 2 - textW1 : markerWidth;
            float leftW = markerWidth;

            // The callout is placed above the point when there is at least 2*margin of room above
            // it; otherwise it goes margin below. Example: point y 45 with margin 50 gives top 95
            // and bottom 195.
            float topH = tempTis - margin * 2 >= 0 ? tempTis - margin * 2 - 20 : tempTis + margin;

            float bottomH = topH + 100;
            float rightW = leftW + margin * 2 + textW1;
            RectF rectFCricle = new RectF();
            rectFCricle.top = topH;
            rectFCricle.bottom = bottomH;
            rectFCricle.left = leftW;
            rectFCricle.right = rightW;
            //折现矩形的背景颜色
            linePaint.setColor(getResources().getColor(R.color.white_normal));

            canvas.drawRoundRect(rectFCricle, 15, 15, linePaint);
            linePaint.setColor(lineColor);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(3);
            canvas.drawRoundRect(rectFCricle, 15, 15, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setStrokeWidth(2);

            markerPaint.setColor(axisColor);
            // The label text is centered horizontally in the callout, with its baseline placed
            // just above the callout's vertical middle.
            canvas.drawText(dateStr, rectFCricle.left + (rectFCricle.right - rectFCricle.left - tempW1) / 2, rectFCricle.top + (rectFCricle.bottom - rectFCricle.top) / 2 - fm.bottom, markerPaint);

            markerPaint.setColor(lineColor);
            markerPaint.setTextSize(35);
            canvas.drawText(values.get(selectedIndex).toString(), rectFCricle.left + (rectFCricle.right - rectFCricle.left - tempW) / 2, rectFCricle.top + (rectFCricle.bottom - rectFCricle.top + textH + 45) / 2 - fm.bottom, markerPaint);
        }

        // The canvas is rotated about (margin, 100) so the caption reads bottom to top along the y
        // axis.
        canvas.rotate(-90, margin, 100);
        canvas.drawText("金额（元）", 0, 80, axisPaint);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only EXACTLY sizes are accepted. AT_MOST throws, and UNSPECIFIED keeps the previous
        // viewWidth/viewHeight, which start at 0.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            this.viewWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {

            throw new IllegalArgumentException("width must be EXACTLY,you should set like android:width=\"200dp\"");
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            this.viewHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {

            throw new IllegalArgumentException("height must be EXACTLY,you should set like android:height=\"200dp\"");
        }
        setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下时
                this.selectedIndex = indexAt(x);
                // Schedules the redraw on the next animation frame so the callout follows the
                // touch.
                ViewCompat.postInvalidateOnAnimation(this);

                break;
            case MotionEvent.ACTION_MOVE:
                // 移动时
                float px = event.getX();
                LogUtils.log("lsq  -->", event.getX());
                // A redraw is requested only when the touch crosses into a different band.
                if (indexAt(px) != this.selectedIndex) {
                    this.selectedIndex = indexAt(px);
                    ViewCompat.postInvalidateOnAnimation(this);
                }

                break;
            //一般不需要处理

            case MotionEvent.ACTION_UP:
                // 松开时
                break;

            default:
                break;
        }
        // Returning true consumes the DOWN event, so the view keeps receiving the MOVE events that
        // drive the selection.
        return true;

    }


    public void setData(List<Float> values) {
        this.values = values;
        // Old selections are cleared because the index may not exist in the new data.
        this.selectedIndex = -1;
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    /**
     * This does not invalidate, so new labels appear on the next draw. They must be set before any
     * draw with data, since onDraw reads xLabels.
     */
    public void setXItem(List<String> xLabels) {
        this.xLabels = xLabels;
    }

    /**
     * Returns the first band whose right edge lies past x and skips the appended viewWidth entry,
     * so x beyond the last band edge gives -1. Example: edges 150, 250, … and x 180 gives 1. The
     * result depends on xPositions from the latest onDraw.
     */
    public int indexAt(float x) {
        for (int i = 0; i < xPositions.size() - 1; i++) {
            if (x < xPositions.get(i)) {
                LogUtils.log("lsq  -->", i);
                return i;
            }
        }
        return -1;
    }

    /**
     * This does not invalidate; the colors take effect on the next draw.
     */
    public void setColors(int lineColor, int fillColor) {
        this.lineColor = lineColor;
        this.fillColor = fillColor;
    }
}
