package mobile;

import da0.b_2;

import org.jetbrains.annotations.NotNull;

public final class LinkCompanion
{
    @NotNull
    public final b_2 serializer() {
        return LinkSerializer.INSTANCE;
    }
}
