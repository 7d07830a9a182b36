/*
 * Holds one flag, set either from a device quirk lookup or directly, that gates three behaviours.
 * It decides whether a linked node is unwrapped before its neighbours are listed. It also gates
 * scans of Camera2 capture requests for flash-related AE modes and for torch flash mode. A static
 * helper rebuilds a capture config with flash forced off.
 */
package app.forms;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.f0_2;
import androidx.camera.core.impl.z_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import cameraconfig.CaptureOptionsBuilder;
import collections.TopBarEmptyAction;
import corequirks.CaptureFlashQuirk;
import corequirks.CaptureModeQuirk;
import corequirks.CoreQuirkRegistry;
import markers.InitMarker;
import nodes.LinkedNode;
import quirks.CameraQuirkRegistry;
import quirks.FlashQuirk;
import quirks.TorchQuirk;
import traversal.NeighborSource;

public final class FlashCaptureFilter implements NeighborSource {
    public boolean flashEnabled;

    // The kind selects which device quirk turns the flag on.
    public FlashCaptureFilter(int kind) {
        // Kinds 1, 3 and 4 each test a different quirk, and kind 5 leaves the flag false. Any
        // other value, such as 0, 2 or 6, tests FlashQuirk. The flag is true when the registry
        // lookup returns non-null.
        switch (kind) {
            case 1:
                flashEnabled = CameraQuirkRegistry.quirks.f(TorchQuirk.class) != null;
                return;
            case 3:
                flashEnabled = CoreQuirkRegistry.quirks.f(CaptureModeQuirk.class) != null;
                return;
            case 4:
                flashEnabled = CoreQuirkRegistry.quirks.f(CaptureFlashQuirk.class) != null;
                return;
            case 5:
                return;
            default:
                flashEnabled = CameraQuirkRegistry.quirks.f(FlashQuirk.class) != null;
                return;
        }
    }

    public FlashCaptureFilter(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
    }

    public FlashCaptureFilter() {}

    @Override
    public final Iterable neighborsOf(Object config) {
        Collection items;
        LinkedNode node = (LinkedNode) config;
        int i = InitMarker.VALUE;
        // Only when the flag is set is the node unwrapped first, so neighbours then come from the
        // unwrapped node rather than the given one.
        if (this.flashEnabled) {
            if (node != null) {
                node = node.unwrap();
            } else {
                node = null;
            }
        }
        if (node != null) {
            items = node.linkedNodes();
        } else {
            items = null;
        }
        // A null config, or a node whose linked list is null, yields the shared empty iterable
        // rather than null.
        if (items == null) {
            return TopBarEmptyAction.EMPTY;
        }
        return items;
    }

    public final boolean isAeFlashActive(ArrayList requests, boolean forFrontCamera) {
        boolean isActive;
        // Both the flag and forFrontCamera must be true; otherwise the method returns false
        // without reading the list.
        if (this.flashEnabled && forFrontCamera) {
            Iterator it = requests.iterator();
            while (true) {
                isActive = true;
                if (!it.hasNext()) {
                    isActive = false;
                    break;
                }
                Integer num = (Integer) ((CaptureRequest) it.next()).get(CaptureRequest.CONTROL_AE_MODE);
                // AE modes 2 and 3 are Camera2's CONTROL_AE_MODE_ON_AUTO_FLASH and
                // ON_ALWAYS_FLASH. A request with no AE mode counts as inactive. The loop stops at
                // the first match, so an empty list gives false.
                if (num == null || (num.intValue() != 2 && num.intValue() != 3)) {
                    isActive = false;
                }
                if (isActive) {
                    break;
                }
            }
            return isActive;
        }
        return false;
    }

    public final boolean isFlashOn(ArrayList requests, boolean forFrontCamera) {
        boolean isOn;
        if (this.flashEnabled && forFrontCamera) {
            Iterator it = requests.iterator();
            while (true) {
                isOn = true;
                if (!it.hasNext()) {
                    isOn = false;
                    break;
                }
                Integer num = (Integer) ((CaptureRequest) it.next()).get(CaptureRequest.FLASH_MODE);
                // Mode 2 is FLASH_MODE_TORCH. The method returns true at the first request with
                // torch on, and false for an empty list or when no request has it.
                if (num == null || num.intValue() != 2) {
                    isOn = false;
                }
                if (isOn) {
                    break;
                }
            }
            return isOn;
        }
        return false;
    }

    public static b0_2 disableFlashMode(b0_2 cameraXConfig) {
        // Copies the given config's parts into a new builder, then adds an extra option set
        // holding FLASH_MODE 0 (FLASH_MODE_OFF) after the copied options.
        z_2 capture = new z_2();
        capture.c = cameraXConfig.c;
        Iterator it = Collections.unmodifiableList(cameraXConfig.a).iterator();
        while (it.hasNext()) {
            f0_2 configValue = (f0_2) it.next();
            capture.a.add(configValue);
        }
        capture.c(cameraXConfig.b);
        CaptureOptionsBuilder camera2Config = new CaptureOptionsBuilder(0);
        camera2Config.setOption(CaptureRequest.FLASH_MODE, 0);
        capture.c(camera2Config.build());
        return capture.d();
    }
}
