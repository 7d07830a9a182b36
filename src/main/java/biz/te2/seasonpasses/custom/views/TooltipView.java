/*
 * A padded tooltip box on a dark red background that holds one TextView from view_tooltip_layout.
 * Every constructor routes through init, which styles this layout, inflates the text view into it
 * and takes the text from the optional tooltip_text attribute. setText then writes straight into
 * that inner TextView.
 */
package biz.te2.seasonpasses.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.te2.seasonpasses.R;

public class TooltipView extends RelativeLayout {

    public TooltipView(Context context) {
        super(context);
        init(null);
    }

    public TooltipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public TooltipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public TooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        // Sizes the tooltip to its content on both axes, using LinearLayout params.
        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int padding = getResources().getDimensionPixelOffset(R.dimen.small_padding);
        this.setPadding(padding, padding, padding, padding);
        this.setBackgroundResource(R.color.btn_red_dark);

        // With attachToRoot true, inflate returns this layout itself, so findViewById searches the
        // children just added to it.
        tooltip = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_tooltip_layout, this, true).findViewById(R.id.text);

        // The placeholder is set before the attributes are read, so in the editor preview a
        // non-empty tooltip_text replaces it.
        if(isInEditMode()){
            this.setText(getContext().getString(R.string.this_is_tooltip));
        }

        if(attrs != null){
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TooltipView);
            String s = a.getString(R.styleable.TooltipView_tooltip_text);
            a.recycle();

            // A missing or empty attribute leaves the current text unchanged.
            if(!TextUtils.isEmpty(s)){
                this.setText(s);
            }
        }
    }

    TextView tooltip;

    public void setText(String text){
        tooltip.setText(text);
    }
}
