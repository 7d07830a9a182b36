/*
 * Runs one of two jobs, chosen by the integer id fixed at construction. With id 0 it waits for a
 * camera provider future and builds preview, capture and analysis use cases. It installs an
 * analyzer that reaches the barcode callback on the given executor, then unbinds everything and
 * binds the three use cases with the back camera to the activity. With any other id it hands a
 * location status, location, entries and context to a listener when the listener is non-null. The
 * five generic fields hold the captured arguments, whose types depend on the id, and any throwable
 * escapes unwrapped through rethrow.
 */
package app.wallet.scan;

import android.content.Context;
import android.location.Location;

import androidx.activity.ComponentActivity;
import androidx.camera.core.impl.j0_2;
import androidx.camera.core.impl.m0_2;
import androidx.camera.core.impl.v0_2;
import androidx.camera.core.impl.w0_2;
import androidx.recyclerview.widget.o0_2;

import app.adapter.DelegateHolder;
import app.profile.password.ChangePasswordCallback;
import kotlin.jvm.internal.Intrinsics;

import camera.AnalysisConfigBuilder;
import camera.AnalysisUseCase;
import camera.AnalyzerAdapter;
import camera.AnalyzerHolder;
import camera.CaptureUseCase;
import camera.LensSelector;
import camera.PreviewUseCase;

import cameraprovider.CameraBinder;

import cameraview.ScannerPreviewView;

import capture.CaptureBuilder;

import kotlin.jvm.functions.Function1;

import futures.ResultFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import locationdata.LocationContext;
import locationdata.LocationEntry;

import locationupdates.LocationStatus;
import locationupdates.LocationUpdateListener;

import logging.AppLogger;

import repository.OrderRepository;

public final class CameraSetupRunnable implements Runnable {
    /**
     * Branch selector read by run: 0 means camera setup, any other value means the location
     * callback.
     */
    public final int $r8$classId;
    /**
     * Captured arguments; run casts each one to the type its branch expects, so a mismatched
     * combination fails with ClassCastException.
     */
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    public final Object f$4;

    /**
     * Parameter names fit only the id 0 case; for other ids the same slots hold listener, status,
     * location, entries and context in that order.
     */
    public CameraSetupRunnable(Object cameraProviderFuture, Object context, Object previewView, Object executor, Object barcodeCallback, int i) {
        this.$r8$classId = i;
        this.f$0 = cameraProviderFuture;
        this.f$1 = context;
        this.f$2 = previewView;
        this.f$3 = executor;
        this.f$4 = barcodeCallback;
    }

    @Override
    public final void run() {
        try {
            int i = this.$r8$classId;
            // Location branch: f$0..f$4 are listener, status, location, entry array and location
            // context.
            if (i != 0) {
                LocationUpdateListener listener = (LocationUpdateListener) this.f$0;
                LocationStatus status = (LocationStatus) this.f$1;
                Location location = (Location) this.f$2;
                LocationEntry[] entries = (LocationEntry[]) this.f$3;
                LocationContext locationContext = (LocationContext) this.f$4;
                // status must be non-null, but listener may be null, and then the call is skipped
                // without error.
                Intrinsics.checkNotNullParameter(status, "$status");
                if (listener != null) {
                    ((o0_2) listener).h(status, location, entries, locationContext);
                }
            } else {
                // Camera branch: f$0..f$4 are provider future, context, preview view, analyzer
                // executor and barcode callback.
                Future cameraProviderFuture = (ResultFuture) this.f$0;
                Context context = (Context) this.f$1;
                ScannerPreviewView previewView = (ScannerPreviewView) this.f$2;
                ExecutorService executor = (ExecutorService) this.f$3;
                Function1 barcodeCallback = (Function1) this.f$4;
                // These null checks throw before any camera object is built; the executor is not
                // checked here.
                Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(previewView, "$previewView");
                Intrinsics.checkNotNullParameter(barcodeCallback, "$barcodeCallback");
                // Blocks the running thread until the provider is ready; checked exceptions from
                // get() leave run through rethrow without wrapping.
                Object obj = cameraProviderFuture.get();
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                CameraBinder processCameraProvider = (CameraBinder) obj;
                w0_2 tOption = new DelegateHolder(8).buildConfig();
                m0_2.q(tOption);
                PreviewUseCase buildPreview = new PreviewUseCase(tOption);
                // Sets the provider executor before the surface provider is attached, so attaching
                // it uses this executor.
                buildPreview.providerExecutor = PreviewUseCase.DEFAULT_PROVIDER_EXECUTOR;
                // Preview frames are delivered to the scanner view's surface.
                buildPreview.setSurfaceProvider(previewView.getSurfaceProvider());
                CaptureUseCase buildAnalysis = new CaptureBuilder(1).build();
                AnalysisConfigBuilder analysisBuilder = new AnalysisConfigBuilder(0);
                j0_2 tOption2 = new j0_2(v0_2.b(analysisBuilder.options));
                m0_2.q(tOption2);
                AnalysisUseCase build = new AnalysisUseCase(tOption2);
                // The barcode callback is wrapped twice; this object becomes both the adapter's
                // target and the use case's current analyzer below.
                OrderRepository grantPermissionLauncher = new OrderRepository(new ChangePasswordCallback(22, barcodeCallback));
                // Locks nest as analysisLock then analyzerLock; the holder's analyzer and executor
                // change together under the inner lock, so readers never see one without the
                // other.
                synchronized (build.analysisLock) {
                    AnalyzerHolder holder = build.analyzerHolder;
                    AnalyzerAdapter adapter = new AnalyzerAdapter(grantPermissionLauncher);
                    synchronized (holder.analyzerLock) {
                        holder.analyzer = adapter;
                        holder.executor = executor;
                    }
                    // notifyActive runs only on the change from no analyzer to one, so it must be
                    // tested before currentAnalyzer is set.
                    if (build.currentAnalyzer == null) {
                        build.notifyActive();
                    }
                    build.currentAnalyzer = grantPermissionLauncher;
                }
                // The back camera is the only lens this code selects.
                LensSelector backCamera = LensSelector.DEFAULT_BACK_CAMERA;
                Intrinsics.checkNotNullExpressionValue(backCamera, "DEFAULT_BACK_CAMERA");
                try {
                    // Clearing earlier bindings first keeps use cases from a previous run from
                    // staying bound next to the new ones.
                    processCameraProvider.unbindAll();
                    // context must be a ComponentActivity; a failed cast throws inside this try
                    // and is logged like any binding error.
                    processCameraProvider.bindToLifecycle((ComponentActivity) context, backCamera, buildPreview, buildAnalysis, build);
                } catch (Exception e) {
                    // Binding failures are logged and swallowed, so run returns normally and no
                    // camera is bound.
                    AppLogger.INSTANCE.error(e, "Use case binding failed");
                }
            }
        } catch (Throwable thrown) {
            // Any throwable from either branch, checked or not, reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from the future) without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
