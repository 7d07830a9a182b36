/*
 * Coroutine body that answers a TicketShareEvent by opening the system share chooser. For a
 * ShareContentEvent it builds a message around a deep link for the barcode, renders the barcode as
 * a bitmap and resolves the ticket-type text against the stored Resources. It then offers an image
 * share with a subject, the text and, when available, the image. create makes a copy with the
 * incoming event attached, and invoke runs that copy at once, since the body has no suspension
 * points.
 */
package app.ticketdetail.state;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import af.BarcodeImages;

import app.poidetails.TextResourcesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlin.Unit;


import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import routing.RouteStrings;

import kotlin.jvm.functions.Function2;

import androidx.core.app.ShareCompat;

public final class ShareTicketHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    /**
     * Assigned only in create on the fresh copy, and invokeSuspend reads it.
     */
    public Object event;
    public final Resources resources;

    public ShareTicketHandler(Resources resources, Context context, Continuation continuation) {
        super(2, continuation);
        this.resources = resources;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShareTicketHandler shareTicketHandler = new ShareTicketHandler(this.resources, this.context, continuation);
        shareTicketHandler.event = obj;
        return shareTicketHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast makes any argument that is not a TicketShareEvent fail with ClassCastException
        // before the body runs.
        ShareTicketHandler shareTicketHandler = (ShareTicketHandler) create((TicketShareEvent) obj, (Continuation) obj2);
        Unit unit = kotlin.Unit.INSTANCE;
        shareTicketHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when resumed with a failure result; invoke passes Unit, so this does not
        // throw on that path.
        ResultKt.throwOnFailure(obj);
        TicketShareEvent ticketShareEvent = (TicketShareEvent) this.event;
        // Any TicketShareEvent other than ShareContentEvent throws NoWhenBranchMatchedException.
        if (!(ticketShareEvent instanceof ShareContentEvent)) {
            throw new NoWhenBranchMatchedException();
        }
        ShareContentEvent shareContentEvent = (ShareContentEvent) ticketShareEvent;
        // The link is the wallet's deep link with the barcode (the nav host's "wallet/{barcode}" pattern, whose
        // base it formatted)
        String string = strings.HashUtils.concat("Scan the QR code below to use or Click ",
                RouteStrings.deepLink(shareContentEvent.barcode),
                " to add a ticket to your account.");
        Bitmap bitmap = BarcodeImages.generateBitmap(shareContentEvent.barcode);
        Resources resources = this.resources;
        // Throws when resources is null, so the handler must be built with Resources.
        Intrinsics.checkNotNull(resources);
        String resolveText = TextResourcesKt.resolveText(shareContentEvent.type, resources);
        // androidx's share intent builder (R8 had written its intent and streams fields directly)
        ShareCompat.IntentBuilder shareIntentBuilder = new ShareCompat.IntentBuilder(this.context);
        shareIntentBuilder.setType("image/*");
        String concat = "You’ve been sent a " + resolveText + "!";
        shareIntentBuilder.setSubject(concat);
        shareIntentBuilder.setText((CharSequence) string);
        if (bitmap != null) {
            Uri uri = BarcodeImages.toShareUri(this.context, bitmap);
            if (uri != null) {
                shareIntentBuilder.addStream(uri);
            }
        }
        shareIntentBuilder.startChooser();
        return kotlin.Unit.INSTANCE;
    }
}
