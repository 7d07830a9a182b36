package app.ui.components3;

import i60.b0_2;

import v1.r_2;

import v60.n_2;

/**
 * Wraps a content lambda so it can be skipped during recomposition; all classId values behave
 * identically.
 */
public final class SkippableContentLambda implements n_2 {
    public final int classId;
    public final n_2 content;

    public SkippableContentLambda(int classId, n_2 content) {
        this.classId = classId;
        this.content = content;
    }

    // Skips the content when nothing changed and the composer allows skipping.
    public final void render(v1.n_2 composer, int changed) {
        Integer zero = 0;
        int classId = this.classId;
        n_2 content = this.content;
        switch (classId) {
            case 0:
                {
                    // Masking with 0xb keeps the low change bits; a result of 2 means nothing
                    // relevant changed, e.g. changed 6 gives 2, changed 7 gives 3.
                    if ((changed & 0xb) == 2) {
                        r_2 composerImpl = (r_2) composer;
                        // Skipping happens only when the composer also reports it may skip; V()
                        // then marks the group as skipped instead of running content.
                        if (composerImpl.G()) {
                            composerImpl.V();
                            return;
                        }
                    }
                    // content always gets 0 as its changed flags, so it decides for itself whether
                    // to recompose.
                    content.invoke(composer, zero);
                    return;
                }
            case 1:
                {
                    if ((changed & 0xb) == 2) {
                        r_2 composerImpl = (r_2) composer;
                        if (composerImpl.G()) {
                            composerImpl.V();
                            return;
                        }
                    }
                    content.invoke(composer, zero);
                    return;
                }
            default:
                {
                    if ((changed & 0xb) == 2) {
                        r_2 composerImpl = (r_2) composer;
                        if (composerImpl.G()) {
                            composerImpl.V();
                            return;
                        }
                    }
                    content.invoke(composer, zero);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        b0_2 unit = b0_2.a;
        switch (this.classId) {
            case 0:
                render((v1.n_2) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 1:
                render((v1.n_2) composerArg, ((Number) changedArg).intValue());
                return unit;
            default:
                render((v1.n_2) composerArg, ((Number) changedArg).intValue());
                return unit;
        }
    }
}
