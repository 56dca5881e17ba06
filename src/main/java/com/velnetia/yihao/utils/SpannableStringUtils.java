/*
 * Builds SpannableStrings for styled text: static helpers apply foreground color spans, relative
 * size spans or a leading image span to character ranges of a plain string, and each returns a new
 * SpannableString. CenterAlignImageSpan sizes and places a drawable so it sits centered against
 * the text line. VerticalCenterSpan redraws a range at a fixed pixel size, centered in the line
 * box. Ranges are start-inclusive, end-exclusive character indexes into str.
 */
package com.velnetia.yihao.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ReplacementSpan;

public class SpannableStringUtils {

    /**
     * 设置一段文字中一部分文字改变颜色
     */
    public static SpannableString setColorText(String str, int color, int start, int end) {
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // With SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at start takes the color and text
        // inserted at end does not. Both start and end must lie within str.
        spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;


    }

    /**
     * Each range gets its own ForegroundColorSpan, so the two ranges can carry different colors.
     */
    public static SpannableString setLineColorText(String str, int color1, int color2, int start1, int end1, int start2, int end2) {
        SpannableString spannable = new SpannableString(str);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
        spannable.setSpan(colorSpan1, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(colorSpan2, start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static SpannableString setLineImageAndText(Drawable drawable, String str, int color1, int color2, int start1, int end1, int start2, int end2) {
        SpannableString spannable = new SpannableString(str);
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        // Bounds must be set before layout. getSize returns bounds.right as the span width and
        // draw uses bounds.bottom as the image height, so a drawable left with empty default
        // bounds would take no space.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
        // The image takes the place of the first character of str, so str needs at least one
        // placeholder character ahead of the colored text.
        spannable.setSpan(imageSpan, 0, 1, 1);
        spannable.setSpan(colorSpan1, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(colorSpan2, start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private static class CenterAlignImageSpan extends ImageSpan {

        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable drawable = getDrawable();
            Rect rect = drawable.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int halfDrHeight = (rect.bottom - rect.top) / 2;
                int quarterFontHeight = fontHeight / 4;
                int bottom = halfDrHeight - quarterFontHeight;
                fm.ascent = -(halfDrHeight + quarterFontHeight);
                fm.top = fm.ascent;
                fm.bottom = bottom;
                fm.descent = bottom;
            }
            // The width is the right edge, which equals the image width because the bounds start
            // at 0.
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();
            // Centers the image in the line box. For top 0, bottom 60 and a 40 px image, transY is
            // (60 - 40) / 2 + 0 = 10.
            int transY = ((bottom - top) - drawable.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * 使用指定字号并垂直居中绘制文字
     **/
    public class VerticalCenterSpan extends ReplacementSpan {

        private float fontSizePx;

        public VerticalCenterSpan(float fontSizePx) {
            this.fontSizePx = fontSizePx;
        }

        /**
         * Measures only the chosen range at fontSizePx and leaves fm untouched, so the line height
         * still comes from the surrounding text.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            text = text.subSequence(start, end);
            paint = getCustomTextPaint(paint);
            return (int) paint.measureText(text.toString());
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            text = text.subSequence(start, end);
            paint = getCustomTextPaint(paint);
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Shifts the baseline so the text's vertical middle meets the line's middle. With top
            // 0, bottom 60, y 45, ascent -28 and descent 7, (90 - 21) / 2 = 34, and 34 minus 30
            // gives 4, so the text is drawn at baseline 41.
            canvas.drawText(text.toString(), x, y - ((y + y + fm.descent + fm.ascent) / 2 - (top + bottom) / 2), paint);
        }

        /**
         * Copies the incoming paint before resizing it, so the layout's own paint keeps its text
         * size.
         */
        private TextPaint getCustomTextPaint(Paint srcPaint) {
            TextPaint paint = new TextPaint(srcPaint);
            paint.setTextSize(fontSizePx);
            return paint;
        }
    }

    public static SpannableString setColorAndSizeText(String str, int color, int start, int end, float sizePro) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // RelativeSizeSpan scales the range relative to the surrounding text size. For example,
        // 1.5 draws it at one and a half times.
        spannableString.setSpan(new RelativeSizeSpan(sizePro), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


}
