/*
 * Draws a row of star images as a rating and lets a tap choose a whole-star rating. Attributes
 * read at construction set star size, spacing, count and the two image resources, and loadBitmaps
 * turns those into scaled bitmaps. onMeasure stores containerWidth, the width of the star row, and
 * onDraw and onTouchEvent both use it to centre the row horizontally. onDraw paints every
 * background star, then clips the foreground stars at the progress, so a fractional progress shows
 * a partly filled star. On finger release, a tap sets the progress to the tapped star and reports
 * it to the listener.
 */
package com.example.administrator.shawbeframe.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.administrator.shawbeframe.R;
import com.example.administrator.shawbeframe.util.BitmapUtil;

/**
 * @describe 自定义评论五角星等级
 */
public class StarGradeView1 extends View {

    //五角星屏幕宽度、间距
    float starWidth = 24.0F;
    private float starSpacing = 2.0F;
    //五角星显示数量，默认为5个
    private int starCount = 5;
    //五角星所占当前进度
    private float starProgress = 5.0F;
    //背景资源id
    private int backgroundResId = R.drawable.ic_star_gray_24dp;
    //前景资源id
    private int foregroundResId = R.drawable.ic_star_yellow_24dp;
    //背景、前景图片缓存
    private Bitmap backgroundStarBitmap, foregroundStarBitmap;
    //容器宽度（主要用于判断缩放）
    private int containerWidth;
    //话笔
    private Paint paint;

    /**
     * Called only when a tap changes starProgress; while it is null, onTouchEvent ignores every
     * release.
     */
    private OnStarSelectedListener listener;

    public StarGradeView1(Context context) {
        super(context);
        // With null attributes only the paint and bitmaps are built, and every setting keeps its
        // field initializer.
        initAttr(context, null);
    }

    public StarGradeView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        paint = new Paint();
        if (null != attrs) {
            // Each fallback equals the matching field initializer, so an unset attribute behaves
            // like the code-only constructor; dimension attributes come back in pixels.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarGradeView);
            starWidth = typedArray.getDimension(R.styleable.StarGradeView_xb_star_width, 24.0F);
            backgroundResId = typedArray.getResourceId(R.styleable.StarGradeView_xb_star_bg, R.drawable.ic_star_gray_24dp);
            foregroundResId = typedArray.getResourceId(R.styleable.StarGradeView_xb_star_dis_play, R.drawable.ic_star_yellow_24dp);
            starSpacing = typedArray.getDimension(R.styleable.StarGradeView_xb_star_spacing, 2.0F);
            starCount = typedArray.getInteger(R.styleable.StarGradeView_xb_star_count, 5);
            // Recycle only after all reads, since the TypedArray can't be used afterwards.
            typedArray.recycle();
        }
        // Runs after the attributes are read, so the bitmaps are scaled to the final starWidth.
        loadBitmaps();
    }

    /**
     * @describe 加载图片
     */
    public void loadBitmaps() {
        // Each bitmap is replaced by a copy scaled to starWidth. onDraw and onMeasure take the
        // star size from backgroundStarBitmap, so both images should share one size.
        backgroundStarBitmap = BitmapUtil.drawableToBitmap(ContextCompat.getDrawable(getContext(), backgroundResId));
        backgroundStarBitmap = BitmapUtil.scaleBitmap(backgroundStarBitmap, starWidth);
        foregroundStarBitmap = BitmapUtil.drawableToBitmap(ContextCompat.getDrawable(getContext(), foregroundResId));
        foregroundStarBitmap = BitmapUtil.scaleBitmap(foregroundStarBitmap, starWidth);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int bitmapWidth = backgroundStarBitmap.getWidth();
        //计算出空白部分
        int freeSpace = getWidth() - containerWidth;
        //占总宽度的一半，就可以计算出起始地点
        float startLeft = freeSpace / 2;
        //画空白的底部星星，就不理会进度
        float starY = (getHeight() - backgroundStarBitmap.getHeight()) / 2;
        canvas.save();
        for (int i = 0; i < starCount; i++) {
            // Star i starts i*(bitmapWidth + starSpacing) past startLeft; a 24 px bitmap with
            // spacing 2 puts stars at 0, 26 and 52.
            float left = i * (bitmapWidth + starSpacing) + startLeft;
            canvas.drawBitmap(backgroundStarBitmap, left, starY, paint);
        }
        canvas.restore();

        // The save here and the restore below keep the clip from reaching anything drawn later.
        canvas.save();
        //得到总的截取的宽度
        float clipRight = startLeft + starProgress * bitmapWidth + (int) starProgress * starSpacing;
        // clipRight covers starProgress star widths plus one spacing per whole star passed;
        // progress 2.5, width 24 and spacing 2 give startLeft + 60 + 4 = startLeft + 64, halfway
        // through the third star, which starts at 52.
        canvas.clipRect(0, 0, clipRight, getHeight());
        for (int i = 0; i < starCount; i++) {
            float left = i * (bitmapWidth + starSpacing) + startLeft;
            canvas.drawBitmap(foregroundStarBitmap, left, starY, paint);
        }
        canvas.restore();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置最小高度
        int height = backgroundStarBitmap.getHeight();
        heightMeasureSpec = height > heightMeasureSpec ? height : heightMeasureSpec;
        //设置最小宽度
        containerWidth = (int) ((starCount - 1) * starSpacing) + starCount * backgroundStarBitmap.getWidth();
        // containerWidth is kept as a field for onDraw and onTouchEvent; 5 stars of 24 px with
        // spacing 2 give 4*2 + 5*24 = 128.
        widthMeasureSpec = containerWidth > widthMeasureSpec ? containerWidth : widthMeasureSpec;
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN is what makes the view receive the matching ACTION_UP.
                return true;

            case MotionEvent.ACTION_UP:
                //在手指弹起的时候处理值并显示
                float currX = event.getX() - (getWidth() - containerWidth) / 2;
                float currY = event.getY() - (getHeight() - backgroundStarBitmap.getHeight()) / 2;
                //判断点击的是 是不是星星
                if (null != listener && 0 <= currY && currY <= starWidth) {
                    // Star i ends at (i+1)*starWidth + i*starSpacing, measured from the left of
                    // the first drawn star. Width
                    // 24 and spacing 2 give bounds 24, 50 and 76. A tap in a gap counts for the
                    // star to its right. Only taps with y in [0, starWidth] below the top of the
                    // star row and a listener set are handled.
                    for (int i = 0; i < starCount; i++) {
                        int showIndex = i + 1;
                        //边界点
                        float boundWidth = (i + 1) * starWidth + i * starSpacing;
                        if (currX <= boundWidth) {
                            // Tapping the star that is already selected reaches break and returns
                            // false without calling the listener.
                            if (showIndex != starProgress) {
                                starProgress = showIndex;
                                postInvalidate();
                                listener.onStarSelected(showIndex);
                                return true;
                            }
                            break;
                        }
                    }
                }
        }
        // Every other action, and any release that changes nothing, is reported as unhandled.
        return false;
    }

    /**
     * 设置点击监听
     */
    public void setStarGradeViewListener(OnStarSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Fractional values are allowed and show a partial star; the listener is not called.
     */
    public void setStarProgress(float progress) {
        this.starProgress = progress;
        postInvalidate();
    }

    /**
     * Only the field changes: onDraw and onMeasure read the bitmaps' size, which changes only when
     * loadBitmaps runs again, while touch bounds read starWidth directly.
     */
    public void setStarWidth(float starWidth) {
        this.starWidth = starWidth;
    }

    public interface OnStarSelectedListener {
        /**
         * starNum is 1-based, from 1 to starCount.
         */
        void onStarSelected(int starNum);
    }
}
