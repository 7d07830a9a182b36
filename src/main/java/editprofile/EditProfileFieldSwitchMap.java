/*
 * Maps each field's ordinal to a case number: FIRST_NAME 1, LAST_NAME 2, PHONE 3. If a constant
 * cannot be resolved, its NoSuchFieldError is swallowed and that slot stays 0.
 */
package editprofile;

public abstract class EditProfileFieldSwitchMap {
    public static final int[] $SwitchMap$editprofile$EditProfileField;

    static {
        int[] map = new int[EditProfileField.values().length];
        try {
            map[EditProfileField.FIRST_NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditProfileField.LAST_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditProfileField.PHONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$editprofile$EditProfileField = map;
    }
}
