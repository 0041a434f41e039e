package com.jalrera.pack.wechatshot.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A mark laid over a photo: drawn at a centre point, rotated by a degree and scaled. While it is
 * editable a frame joins its four corners, with handles: top left closes the mark, top right opens
 * it in the editor, bottom right rotates and scales it. Dragging the mark moves it; after a move,
 * rotation or scaling the listener is told so that other pages can follow. Touches off the mark
 * are left to the views beneath.
 */
public class EditMarkView extends View {
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ROTATE = 2;

    private Bitmap mBitmap;
    private OnMarkEditListener mListener;
    private PointF mCenter;
    private float mDegree;
    private float mScale = 1f;
    private boolean mEditable;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Matrix mMatrix = new Matrix();
    private float mRadius;
    private int mMode;
    private boolean mMoved;
    private float mDownX, mDownY, mLastX, mLastY;
    private float mStartAngle, mStartLength, mStartDegree, mStartScale;

    public interface OnMarkEditListener {
        void onClick();

        void remindUpdateAll();

        void closeMark();
    }

    public EditMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 12 * density;
        mFramePaint.setColor(Color.parseColor("#1AAD19"));
        mFramePaint.setStrokeWidth(2 * density);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(14 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        invalidate();
    }

    public boolean getEditable() {
        return mEditable;
    }

    /**
     * Places a mark (null removes it). It starts unrotated at the centre set last, or the view's
     * centre, scaled down to the view's width when it is wider.
     */
    public void setImageBitamp(Bitmap bitmap, OnMarkEditListener listener) {
        mBitmap = bitmap;
        mListener = listener;
        mDegree = 0;
        mScale = 1f;
        if (bitmap != null && getWidth() > 0 && bitmap.getWidth() > getWidth()) {
            mScale = (float) getWidth() / bitmap.getWidth();
        }
        invalidate();
    }

    public void setCenterPointValue(PointF center) {
        mCenter = new PointF(center.x, center.y);
    }

    public PointF getCenterPoint() {
        return mCenter != null ? new PointF(mCenter.x, mCenter.y) : new PointF(getWidth() / 2f, getHeight() / 2f);
    }

    public float getImageDegree() {
        return mDegree;
    }

    public float getImageScale() {
        return mScale;
    }

    public void setImagePointFour(PointF center, float degree, float scale) {
        setCenterPointValue(center);
        mDegree = degree;
        mScale = scale;
        invalidate();
    }

    public void setImagePointFour(Bitmap bitmap, OnMarkEditListener listener, PointF center, float degree, float scale) {
        mBitmap = bitmap;
        mListener = listener;
        setImagePointFour(center, degree, scale);
    }

    public void setPaintAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidate();
    }

    private Matrix getMarkMatrix() {
        PointF center = getCenterPoint();
        mMatrix.reset();
        mMatrix.postTranslate(-mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f);
        mMatrix.postScale(mScale, mScale);
        mMatrix.postRotate(mDegree);
        mMatrix.postTranslate(center.x, center.y);
        return mMatrix;
    }

    /**
     * The mark's four corners on the view, clockwise from top left, as x,y pairs.
     */
    private float[] getPointFour() {
        float[] points = {0, 0, mBitmap.getWidth(), 0, mBitmap.getWidth(), mBitmap.getHeight(), 0, mBitmap.getHeight()};
        getMarkMatrix().mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, getMarkMatrix(), mPaint);
        if (mEditable) {
            float[] p = getPointFour();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], mFramePaint);
            }
            drawHandle(canvas, p[0], p[1], "×");
            drawHandle(canvas, p[2], p[3], "改");
            drawHandle(canvas, p[4], p[5], "转");
        }
    }

    private void drawHandle(Canvas canvas, float x, float y, String text) {
        canvas.drawCircle(x, y, mRadius, mFramePaint);
        canvas.drawText(text, x, y - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }

    private boolean isNear(float px, float py, float x, float y) {
        return Math.hypot(px - x, py - y) <= mRadius * 1.5;
    }

    private boolean isOnMark(float x, float y) {
        Matrix inverse = new Matrix();
        getMarkMatrix().invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= mBitmap.getWidth() && point[1] <= mBitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        PointF center = getCenterPoint();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = getPointFour();
                mMode = MODE_NONE;
                if (mEditable && isNear(p[0], p[1], x, y)) {
                    if (mListener != null) {
                        mListener.closeMark();
                    }
                    return true;
                }
                if (mEditable && isNear(p[2], p[3], x, y)) {
                    if (mListener != null) {
                        mListener.onClick();
                    }
                    return true;
                }
                if (mEditable && isNear(p[4], p[5], x, y)) {
                    mMode = MODE_ROTATE;
                    mStartAngle = (float) Math.toDegrees(Math.atan2(y - center.y, x - center.x));
                    mStartLength = (float) Math.hypot(x - center.x, y - center.y);
                    mStartDegree = mDegree;
                    mStartScale = mScale;
                } else if (isOnMark(x, y)) {
                    mMode = MODE_DRAG;
                } else {
                    return false;
                }
                mMoved = false;
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MODE_DRAG) {
                    mCenter = new PointF(center.x + x - mLastX, center.y + y - mLastY);
                } else if (mMode == MODE_ROTATE && mStartLength > 0) {
                    mDegree = mStartDegree + (float) Math.toDegrees(Math.atan2(y - center.y, x - center.x)) - mStartAngle;
                    mScale = Math.max(0.1f, mStartScale * (float) Math.hypot(x - center.x, y - center.y) / mStartLength);
                }
                mLastX = x;
                mLastY = y;
                if (Math.hypot(x - mDownX, y - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mMoved = true;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mMode != MODE_NONE && mMoved) {
                    if (mListener != null) {
                        mListener.remindUpdateAll();
                    }
                } else if (mMode == MODE_DRAG) {
                    performClick();
                }
                mMode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }
}
