/*
 * Coroutine body that handles one TicketShareEvent for the BeldaVex share screen. create stores
 * the event in value, and invoke builds that copy and runs it straight away. For a
 * ShareContentEvent it builds a share intent with a subject naming the product, a message
 * containing the barcode and, when possible, a QR code image of the barcode. It then opens the
 * system chooser and launches RefreshTicketLambda in the view model's scope, which navigates back.
 * Any other event type is ignored.
 */
package wallet.beldavex.share;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import app.image.StreamLoader;
import app.poidetails.PoiDetailsKt;
import app.screens2.ArrayFormatter;
import kotlin.ResultKt;
import app.ticketdetail.state.ShareContentEvent;
import app.ticketdetail.state.TicketShareEvent;
import app.util2.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;

import com.zenvinix.mobile.cedarfair.wallet.beldaVexShare.BeldaVexShareViewModel;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import sharing.ShareIntentBuilder;

public final class ShareTicketLambda extends SuspendLambda
        implements Function2<Object, Object, Object> {
    /**
     * Holds the event passed to create; invokeSuspend reads it, so it must be set before the body
     * runs.
     */
    public Object value;
    public final Resources resources;
    public final Context context;
    public final BeldaVexShareViewModel viewModel;

    public ShareTicketLambda(Context context, Resources resources, BeldaVexShareViewModel beldaVexShareViewModel, Continuation continuation) {
        super(2, continuation);
        this.resources = resources;
        this.context = context;
        this.viewModel = beldaVexShareViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ShareTicketLambda lambda = new ShareTicketLambda(context, resources, viewModel, continuation);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object next) {
        ShareTicketLambda lambda = (ShareTicketLambda) create((TicketShareEvent) value, (Continuation) next);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final Context context;
        Object value2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        TicketShareEvent event = (TicketShareEvent) this.value;
        if (event instanceof ShareContentEvent) {
            String barcode = ((ShareContentEvent) event).barcode;
            // The barcode goes through ArrayFormatter.format as a one-element array and is placed
            // between the fixed opening and closing phrases.
            String string = strings.HashUtils.concat("Scan the QR code below to use or Click ",
                    ArrayFormatter.format(new String[] {barcode}), " to add a ticket to your account.");
            Bitmap bitmap = StreamLoader.createQrCodeBitmap(((ShareContentEvent) event).barcode);
            Resources resources = this.resources;
            // Throws if resources is null, since resolving the product name needs them.
            Intrinsics.checkNotNull(resources);
            String productLegacyName = PoiDetailsKt.resolveText(((ShareContentEvent) event).type, resources);
            context = this.context;
            ShareIntentBuilder shareBuilder = new ShareIntentBuilder(context);
            ((Intent)shareBuilder.intent).setType("image/*");
            String string2 = "You’ve been sent a " + productLegacyName + "!";
            ((Intent)shareBuilder.intent).putExtra("android.intent.extra.SUBJECT", string2);
            ((Intent)shareBuilder.intent).putExtra("android.intent.extra.TEXT", (CharSequence)string);
            // Attach the QR code image only when it could be created and cached.
            if (bitmap != null) {
                // saveQrCodeBitmap may return null; the share then goes out with subject and text
                // only.
                Uri uri = StreamLoader.saveQrCodeBitmap(context, bitmap);
                if (uri != null) {
                    // The streams list is created on first use, so with no image attached it stays
                    // null.
                    if (shareBuilder.streams == null) {
                        shareBuilder.streams = new ArrayList<>();
                    }
                    ((ArrayList)shareBuilder.streams).add(uri);
                }
            }
            // The chooser is started first; the back navigation is launched afterwards as a
            // separate coroutine.
            shareBuilder.startChooser();
            BeldaVexShareViewModel viewModel = this.viewModel;
            viewModel.getClass();
            CoroutineLauncher.startCoroutineAsyncDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new RefreshTicketLambda(viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
