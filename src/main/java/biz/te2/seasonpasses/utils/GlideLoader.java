/*
 * Loads an image model into an ImageView through Glide with center-crop, automatic disk caching
 * and original-size decoding, and retries failed loads. Each public overload fills in what it does
 * not take (placeholder 0, flags false, no callback) and calls the private load with a retry count
 * of 0. That load wraps the view in a target that reports success to the optional callback. On
 * failure it schedules onImageLoadFailed, which either reloads with the count raised by one or
 * reports the failure.
 */
package biz.te2.seasonpasses.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class GlideLoader {

    private GlideLoader() {
        // no instance
    }

    /**
     * Shortest form: no placeholder, animation and cropping kept, no callback.
     */
    public static void load(Context context, ImageView imageView, Object model) {
        load(context, imageView, model, 0);
    }

    /**
     * Passing true for both flags picks the branch with no transition and no cropping; a
     * placeholder of 0 gives Glide no placeholder resource.
     */
    public static void load(Context context, ImageView imageView, Object model, boolean dontAnimate, boolean dontTransform) {
        load(context, imageView, model, 0, dontAnimate, dontTransform, null, 0);
    }

    public static void load(Context context, ImageView imageView, Object model, int placeholder, boolean dontAnimate, boolean dontTransform) {
        load(context, imageView, model, placeholder, dontAnimate, dontTransform, null, 0);
    }

    /**
     * Goes through the callback overload with a null callback, so a failure after the last retry
     * is reported to no one.
     */
    public static void load(Context context, ImageView imageView, Object model, int placeholder) {
        load(context, imageView, model, placeholder, null);
    }

    public static void load(Context context, ImageView imageView, Object model, int placeholder, GlideCallback callback) {
        load(context, imageView, model, placeholder, false, false, callback, 0);
    }

    /**
     * Only animation can be turned off here; cropping always stays on in this form.
     */
    public static void load(Context context, ImageView imageView, Object model, int placeholder, boolean dontAnimate, GlideCallback callback) {
        load(context, imageView, model, placeholder, dontAnimate, false, callback, 0);
    }

    /**
     * The retries value travels with each attempt; the public overloads always start it at 0, and
     * only onImageLoadFailed raises it.
     */
    private static void load(final Context context, final ImageView imageView, Object model, final int placeholder, boolean dontAnimate, boolean dontTransform, final GlideCallback callback, final int retries) {
        DrawableImageViewTarget target = new DrawableImageViewTarget(imageView) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The super call hands the drawable to the view target before the callback is
                // told, so the callback runs after the image is set.
                super.onResourceReady(resource, transition);
                if (callback != null) {
                    callback.onResourceReady();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Glide starts no load inside its callbacks, and would restart this failed request,
                // whose target keeps its retry count, so the retry runs later and clears it first.
                imageView.post(() -> {
                    Glide.with(context).clear(imageView);
                    // This runs from the view's message queue after Glide's callback has returned,
                    // carrying the count this target was built with.
                    onImageLoadFailed(context, imageView, model, placeholder, dontAnimate, dontTransform, callback, retries);
                });
            }
        };
        // The four branches build the same options and differ only in dontAnimate and
        // dontTransform, so a change to crop, caching, placeholder or size must be copied into
        // every branch.
        if (dontAnimate && dontTransform) {
            // dontTransform is applied after centerCrop, so it removes the crop and the image is
            // shown untransformed.
            Glide.with(context)
                    .load(model)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .dontAnimate()
                            .dontTransform()
                            .placeholder(placeholder)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                    .into(target);
        } else if (dontAnimate) {
            // dontAnimate turns off any transition, so the image appears without a fade.
            Glide.with(context)
                    .load(model)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .dontAnimate()
                            .placeholder(placeholder)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                    .into(target);
        } else if (dontTransform) {
            Glide.with(context)
                    .load(model)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .dontTransform()
                            .placeholder(placeholder)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                    .into(target);
        } else {
            // SIZE_ORIGINAL makes Glide decode at the image's own pixel size rather than the
            // view's size, so large images cost more memory.
            Glide.with(context)
                    .load(model)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(placeholder)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                    .into(target);
        }
    }


    /**
     * With retries starting at 0, a load that keeps failing runs three times: the attempts with
     * counts 0 and 1 each lead to a reload, and the attempt with count 2 goes to the callback.
     */
    private static void onImageLoadFailed(final Context context, final ImageView imageView, final Object model, final int placeholder, final boolean dontAnimate, final boolean dontTransform, final GlideCallback callback, final int retries) {
        // Will allow for a retry before telling the app it failed.
        if (retries < 2) {
            load(context, imageView, model, placeholder, dontAnimate, dontTransform, callback, retries + 1);
        } else if (callback != null) {
            // With a null callback, the final failure ends here without notice.
            callback.onLoadFailed();
        }
    }

    /**
     * Optional listener for the final outcome: onResourceReady when the image is ready,
     * onLoadFailed only after the last retry fails.
     */
    public interface GlideCallback {
        void onResourceReady();

        void onLoadFailed();
    }
}
