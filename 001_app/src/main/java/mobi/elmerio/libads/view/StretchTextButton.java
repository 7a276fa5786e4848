/*
 * Shrinks a button's text size until the text fits the space inside its compound padding. The
 * constructor reads alignment and line spacing from styled attributes and records the starting
 * text size. onSizeChanged and setTextAndRecalculateTextSize reset the view to that size and call
 * recalculateTextSize. That method builds trial StaticLayouts through buildLayout on a copied
 * paint, stepping down one pixel at a time. The last fitted size is kept in newTextSize, and the
 * last available width and height are kept in fields so later text changes can refit without a new
 * size pass.
 */
package mobi.elmerio.libads.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import app.resources.TaskAdapter;

public class StretchTextButton extends AppCompatButton {

    public float lineSpacingMultiplier = 1.0f; //默认值 1.0f
    public float lineSpacingExtra = 0; //默认值 0
    public Layout.Alignment alignment; // 对齐方式
    public float fittingTextSize; // 暂存动态计算的fontSize
    private CharSequence text;
    public final float originalTextSize;


    public float newTextSize = 0;
    public float getNewSize(){
        return newTextSize;
    }


    public StretchTextButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StretchTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 属性读取
        TypedArray ta = context.obtainStyledAttributes(attrs, TaskAdapter.STRETCH_TEXT_BUTTON_ATTRS);
        // Index 0 holds alignment, index 1 the extra spacing and index 2 the multiplier. Extra
        // spacing is read as an integer, so any fraction is dropped, and an alignment value
        // outside 0 to 2 leaves alignment null.
        int alignmentInt = ta.getInteger(0, 0);
        lineSpacingMultiplier = ta.getFloat(2, lineSpacingMultiplier);
        lineSpacingExtra = ta.getInteger(1, (int) lineSpacingExtra);

        switch (alignmentInt) {
            case 0:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case 1:
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case 2:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
        }
        ta.recycle();

        // 记录初始值
        text = getText();
        // Captured once, this is the size every refit starts from, which lets text grow back after
        // an earlier shrink.
        originalTextSize = getTextSize();
    }

    /**
     * 获取到 Size 之后，重新计算字号
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        text = getText();
        availableWidth = w - getCompoundPaddingLeft() - getCompoundPaddingRight();
        availableHeight = h - getCompoundPaddingBottom() - getCompoundPaddingTop();
        // Resetting first makes the search start from the full size instead of a previously
        // shrunken one.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        recalculateTextSize(availableWidth, availableHeight);
    }

    // 文字重设时需要重新计算字体大小
    public void setTextAndRecalculateTextSize(int resId) {
        setText(resId);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        text = getText();
        fittingTextSize = originalTextSize;
        // Zero means no size has been measured yet, so the fit waits for onSizeChanged to supply
        // the space.
        if (availableWidth != 0 && availableHeight != 0) {
            recalculateTextSize(availableWidth, availableHeight);
        }
    }

    // 重新计算字号
    public int availableWidth;
    public int availableHeight;
    public final void recalculateTextSize(int availableWidth, int availableHeight) {
        this.availableWidth = availableWidth;
        this.availableHeight = availableHeight;
        // Negative space applies the last fitted size, which is still 0 if no fit has run.
        if (availableWidth < 0 || availableHeight < 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,newTextSize);
            return;
        }
        if(text == null || text.length() <= 0){
            setTextSize(TypedValue.COMPLEX_UNIT_PX,originalTextSize);
            return;
        }

        // Trials run on a copy so the view's own paint keeps its size until the final setTextSize.
        TextPaint paintClone = new TextPaint(getPaint());
        String target = text.toString().trim();
        fittingTextSize = paintClone.getTextSize();
        StaticLayout staticLayout = buildLayout(target, alignment, paintClone, availableWidth, fittingTextSize);
        int lineHeight = staticLayout.getHeight();
        int lineCount = staticLayout.getLineCount();
        // For example, at 40px with maxLines 2, a three-line layout is retried at 39, 38 and so on
        // until it has at most two lines and fits the height. The loop stops at 1px even if the
        // text never fits.
        while (fittingTextSize > 1 && (lineCount > getMaxLines() || lineHeight > availableHeight)) {
            float nextSize = Math.max(fittingTextSize - 1, 1);
            staticLayout = buildLayout(target, alignment, paintClone, availableWidth, nextSize);
            fittingTextSize = nextSize;
            lineHeight = staticLayout.getHeight();
            lineCount = staticLayout.getLineCount();
        }
        newTextSize = fittingTextSize;
        setTextSize(TypedValue.COMPLEX_UNIT_PX,newTextSize);
    }

    // 生成Layout
    public final StaticLayout buildLayout(String text, Layout.Alignment alignment, TextPaint textPaint, int availableWidth, float textSize) {
        textPaint.setTextSize(textSize);
        // The clamp writes back to the field, so a multiplier below 1 from attributes stays raised
        // for all later layouts.
        if (lineSpacingMultiplier < 1.0f) {
            lineSpacingMultiplier = 1.0f;
        }
        StaticLayout copyStaticLayout = new StaticLayout(text, textPaint, availableWidth, alignment, lineSpacingMultiplier, lineSpacingExtra, true);
        return copyStaticLayout;
    }

}
