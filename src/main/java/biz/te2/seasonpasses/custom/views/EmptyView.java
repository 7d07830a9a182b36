/*
 * A placeholder panel made of an image and a message. Every constructor calls init, which inflates
 * view_empty_list and keeps its image and message views in fields. init then applies the optional
 * empty_message and empty_image attributes and adds the inflated tree as this layout's only child.
 * The setters afterwards write straight into those two child views.
 */
package biz.te2.seasonpasses.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.te2.seasonpasses.R;

public class EmptyView extends LinearLayout{

    public EmptyView(Context context){
        super(context);
        init(null);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init(attrs);
    }

    public EmptyView(Context context, AttributeSet attrs){
        super(context, attrs);
        init(attrs);
    }

    /**
     * The fields are assigned before any setter runs, because setMessage and setImage dereference
     * them.
     */
    private void init(AttributeSet attrs){
        final View root = View.inflate(getContext(), R.layout.view_empty_list, null);
        image = (ImageView)root.findViewById(R.id.image);
        messageView = (TextView)root.findViewById(R.id.message);

        if(attrs != null){
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyView);
            String message = a.getString(R.styleable.EmptyView_empty_message);
            Drawable emptyImage = a.getDrawable(R.styleable.EmptyView_empty_image);
            // Both values are read out before recycle, because the TypedArray can't be used once
            // it has been given back.
            a.recycle();

            if(message != null){
                this.setMessage(message);
            }
            if(emptyImage != null){
                this.setImage(emptyImage);
            }
        }

        this.addView(root);

        // This runs after the XML attributes, so the layout editor preview always shows the stock
        // empty-passes text and icon, even when attributes were given.
        if(isInEditMode()){
            this.setMessage(getContext().getString(R.string.empty_passes));
            this.setImage(R.drawable.ic_no_passes);
        }
    }

    ImageView image;
    TextView messageView;

    public void setMessage(String message){
        messageView.setText(message);
    }

    public void setImage(int id){
        image.setImageResource(id);
    }

    public void setImage(Drawable drawable){
        image.setImageDrawable(drawable);
    }

}
