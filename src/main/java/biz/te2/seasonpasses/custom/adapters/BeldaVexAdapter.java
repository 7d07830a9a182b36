/*
 * Shows a list of BeldaVex passes in a RecyclerView, with position 0 drawn as a large header and
 * every other position as a regular card. onBindViewHolder chooses a server image URL from the
 * pass's season type and the row's view type, loads it with Glide as the row background, loads the
 * customer's photo in front of it, and fills in the title and subtitle. Tapping any row reports
 * the position to the OnClickListener and sends a pass-details analytics event through the
 * BeldaVexModule singleton. On a regular card, the personal-pass button animates a checkmark and,
 * after DELAY_MILLIS, swaps that pass into position 0 so it becomes the header, then tells the
 * listener. The adapter keeps the list reference the caller gave it, so swaps and clear() change
 * the caller's list too.
 */
package biz.te2.seasonpasses.custom.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import biz.te2.seasonpasses.R;
import biz.te2.seasonpasses.BeldaVexModule;
import biz.te2.seasonpasses.custom.BeldaVexAnalyticsListener;
import biz.te2.seasonpasses.model.Detail;
import biz.te2.seasonpasses.model.BeldaVex;
import biz.te2.seasonpasses.network.AppResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BeldaVexAdapter extends RecyclerView.Adapter<BeldaVexAdapter.BeldaVexBaseHolder> {

    /**
     * View types: getItemViewType returns HEADER only for position 0 and NORMAL for every other
     * row.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Milliseconds that the selected checkmark stays visible and animating before the list is
     * reordered.
     */
    public static final int DELAY_MILLIS = 600;

    /**
     * Host callbacks: onPassClick receives the position captured when the row was bound, and
     * onSetPersonalPassClick receives the id of the pass that was moved to the header.
     */
    public interface OnClickListener {
        void onPassClick(int position);
        void onSetPersonalPassClick(long passId);
    }

    private Context context;
    private OnClickListener clickListener;
    /**
     * The same list instance passed to the constructor or setItems; getItems casts it to
     * ArrayList, so callers must supply an ArrayList for that getter to work.
     */
    private List<BeldaVex> items;

    public BeldaVexAdapter(Context context, List<BeldaVex> items, OnClickListener listener) {
        this.context = context;
        this.clickListener = listener;
        this.items = items;
    }

    @Override
    public BeldaVexBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header rows inflate their own layout; every other view type falls through to the regular
        // card layout.
        if(viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_season_pass_header, parent, false);

            return new BeldaVexHeaderHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_season_pass, parent, false);

        return new BeldaVexHolder(view);
    }

    @Override
    public void onBindViewHolder(BeldaVexBaseHolder holder, int position) {

        // Final copies so the anonymous listeners below can capture them; the captured position
        // stays valid only until the row is bound again.
        final BeldaVexBaseHolder holder_f = holder;
        final int position_f = position;
        final int itemViewType = holder.getItemViewType();

        final BeldaVex beldaVex = getItem(position_f);
        String option_image = "";

        // Maps the season type to a pair of image ids, the HERO_ one for the header and the PASS_
        // one for cards; for example GOLD at position 0 gives HERO_PASS_IMAGE_GOLD, and GOLD at
        // position 3 gives PASS_IMAGE_GOLD.
        switch (beldaVex.getSeasonType()) {
            case GOLD:
                if(itemViewType == VIEW_TYPE_HEADER) {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.HERO_PASS_IMAGE_GOLD);
                } else {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.PASS_IMAGE_GOLD);
                }

                break;

            case PASS1:
                if(itemViewType == VIEW_TYPE_HEADER) {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.HERO_PASS_IMAGE_PASS1);
                } else {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.PASS_IMAGE_PASS1);
                }

                break;

            case PASS2:
                if(itemViewType == VIEW_TYPE_HEADER) {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.HERO_PASS_IMAGE_PASS2);
                } else {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.PASS_IMAGE_PASS2);
                }

                break;

            case PASS3:
                if(itemViewType == VIEW_TYPE_HEADER) {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.HERO_PASS_IMAGE_PASS3);
                } else {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.PASS_IMAGE_PASS3);
                }

                break;

            case PASS4:
                if(itemViewType == VIEW_TYPE_HEADER) {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.HERO_PASS_IMAGE_PASS4);
                } else {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.PASS_IMAGE_PASS4);
                }

                break;

            case PASS5:
                if(itemViewType == VIEW_TYPE_HEADER) {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.HERO_PASS_IMAGE_PASS5);
                } else {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.PASS_IMAGE_PASS5);
                }

                break;

            case PASS6:
                if(itemViewType == VIEW_TYPE_HEADER) {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.HERO_PASS_IMAGE_PASS6);
                } else {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.PASS_IMAGE_PASS6);
                }

                break;

            case PASS7:
                if(itemViewType == VIEW_TYPE_HEADER) {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.HERO_PASS_IMAGE_PASS7);
                } else {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.PASS_IMAGE_PASS7);
                }

                break;

            case PASS8:
                if(itemViewType == VIEW_TYPE_HEADER) {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.HERO_PASS_IMAGE_PASS8);
                } else {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.PASS_IMAGE_PASS8);
                }

                break;

            case PASS9:
                if(itemViewType == VIEW_TYPE_HEADER) {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.HERO_PASS_IMAGE_PASS9);
                } else {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.PASS_IMAGE_PASS9);
                }

                break;

            case PASS10:
                if(itemViewType == VIEW_TYPE_HEADER) {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.HERO_PASS_IMAGE_PASS10);
                } else {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.PASS_IMAGE_PASS10);
                }

                break;

            case PLATINUM:
                if(itemViewType == VIEW_TYPE_HEADER) {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.HERO_PASS_IMAGE_PLATINUM);
                } else {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.PASS_IMAGE_PLATINUM);
                }

                break;

            // WATER_PARK uses the same generic images as the default branch.
            case WATER_PARK:
                if(itemViewType == VIEW_TYPE_HEADER) {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.HERO_PASS_IMAGE_GENERIC);
                } else {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.PASS_IMAGE_GENERIC);
                }

                break;

            case REGULAR:
                if(itemViewType == VIEW_TYPE_HEADER) {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.HERO_PASS_IMAGE_REGULAR);
                } else {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.PASS_IMAGE_REGULAR);
                }

                break;

            // Any season type not listed above falls back to the generic images.
            default:
                if(itemViewType == VIEW_TYPE_HEADER) {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.HERO_PASS_IMAGE_GENERIC);
                } else {
                    option_image = AppResources.getDetailImageUrl(Detail.Id.PASS_IMAGE_GENERIC);
                }

                break;

        }  // end switch

        final String option_image_f = option_image;

        // The row click listener is replaced on every bind, so it always uses the position from
        // the most recent bind.
        holder_f.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The host listener runs first; the analytics listener is looked up from
                        // the singleton at click time and receives the item read from the list at
                        // that moment.
                        clickListener.onPassClick(position_f);

                        // Analytics
                        BeldaVexAnalyticsListener analyticsListener =
                                BeldaVexModule.Companion.getInstance().getAnalyticsListener();

                        analyticsListener.beldaVexViewPassDetails(getItem(position_f));
                    }
                }
        );

        int placeholderId;
        ImageView fullscreenBG;

        if(itemViewType == VIEW_TYPE_HEADER) {
            // The header has no background ImageView, so the hero image is loaded into a
            // SimpleTarget and set as the background drawable of the whole row.
            Glide.with(context)
                    .load(option_image_f)
                    .into(
                            new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    holder_f.itemView.setBackground(resource);
                                }
                            }
                    );
            // The header still shows the customer photo in its front image, using the hero
            // placeholder until the photo loads.
            fullscreenBG = ((BeldaVexHeaderHolder) holder).image;
            placeholderId = R.drawable.photo_placeholder_hero;

        } else {
            // A regular card loads its image into the background view, and the "new" indicator is
            // shown only when getIsNew() is true.
            Glide.with(context)
                    .load(option_image_f)
                    .into(((BeldaVexHolder) holder).background);
            ((BeldaVexHolder)holder).newBeldaVexIndicator.setVisibility(beldaVex.getIsNew() ? View.VISIBLE : View.GONE);
            fullscreenBG = ((BeldaVexHolder)holder).image;

            ((BeldaVexHolder)holder).setPersonalPassBtn.setOnClickListener(
                    new View.OnClickListener() {
                        // The button is disabled at once so that repeated taps during the delay
                        // cannot queue extra swaps.
                        @Override
                        public void onClick(View v) {
                            ((BeldaVexHolder) holder_f).setPersonalPassBtn.setEnabled(false);
                            ((BeldaVexHolder) holder_f).personalPassCheckBox.setImageResource(R.drawable.ic_checkmark_selected);
                            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_up);
                            ((BeldaVexHolder) holder_f).personalPassCheckBox.startAnimation(animation);

                            // A Handler created with no arguments posts to the current thread's
                            // looper, here the UI thread that handles the click, so the swap and
                            // notify run on the UI thread.
                            new Handler().postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Swaps the tapped pass with the current header;
                                            // tapping position 3 swaps items 0 and 3, then
                                            // notifyItemRangeChanged(0, 4) rebinds rows 0 through
                                            // 3 so both moved passes get new images and new
                                            // captured positions.
                                            Collections.swap(items, 0, position_f);
                                            notifyItemRangeChanged(0, position_f + 1);
                                            // beldaVex is the item captured at bind time, so this
                                            // is the id of the tapped pass, which now sits at
                                            // position 0.
                                            clickListener.onSetPersonalPassClick(beldaVex.getId());
                                            ((BeldaVexHolder) holder_f).personalPassCheckBox.setImageResource(R.drawable.ic_checkmark_deselected);
                                            ((BeldaVexHolder) holder_f).setPersonalPassBtn.setEnabled(true);
                                        }
                                    },
                                    DELAY_MILLIS
                            );
                        }
                    }
            );

            // Regular cards use the regular placeholder for the customer photo.
            placeholderId = R.drawable.photo_placeholder_regular;
        }

        // load image in the front if any from customer
        Glide.with(context)
                .load(beldaVex.getCustomer().getImageSource())
                .apply(
                    RequestOptions
                            .centerCropTransform()
                            .placeholder(placeholderId)
                            .dontAnimate()
                )
                .into(fullscreenBG);

        // season pass info
        holder_f.title.setText(beldaVex.getCustomer().toString());
        // The title shows the customer's toString(), and the subtitle shows the pass description.
        holder_f.subtitle.setText(beldaVex.getPassDescription());
    }

    /**
     * No bounds check is done here; an invalid index throws from List.get.
     */
    public BeldaVex getItem(int index) {
        return this.items.get(index);
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller affect this adapter
     * directly.
     */
    public ArrayList<BeldaVex> getItems() {
        return (ArrayList<BeldaVex>) this.items;
    }

    /**
     * Only replaces the reference; the RecyclerView redraws only after the caller sends a notify
     * call.
     */
    public void setItems(List<BeldaVex> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empties the shared list without notifying the RecyclerView, so the caller must notify
     * afterwards.
     */
    public void clear() {
        items.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list has no header; a one-item list shows that item only as the header.
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_NORMAL;
    }

    /**
     * Both layouts must contain these three ids, because findViewById returns null for an id the
     * layout lacks and onBindViewHolder uses all three.
     */
    public class BeldaVexBaseHolder extends RecyclerView.ViewHolder {

        RoundedImageView image;
        TextView title;
        TextView subtitle;

        public BeldaVexBaseHolder(View view) {
            super(view);
            image = view.findViewById(R.id.season_pass_image);
            title = view.findViewById(R.id.season_pass_title);
            subtitle = view.findViewById(R.id.season_pass_subtitle);
        }
    }

    /**
     * The header adds no views of its own; onBindViewHolder checks the view type to decide whether
     * to set the row background.
     */
    public class BeldaVexHeaderHolder extends BeldaVexBaseHolder {
        public BeldaVexHeaderHolder(View view) {
            super(view);
        }
    }

    /**
     * Views used only by regular cards: the background image, the "new" label, and the
     * personal-pass button with its checkmark.
     */
    public class BeldaVexHolder extends BeldaVexBaseHolder {

        ImageView background;
        TextView newBeldaVexIndicator;
        RelativeLayout setPersonalPassBtn;
        ImageView personalPassCheckBox;

        public BeldaVexHolder(View view) {
            super(view);
            background = view.findViewById(R.id.season_pass_background);
            newBeldaVexIndicator = view.findViewById(R.id.new_season_pass_indicator);
            setPersonalPassBtn = view.findViewById(R.id.set_personal_pass);
            personalPassCheckBox = view.findViewById(R.id.personal_pass_checkbox);
        }
    }
}
