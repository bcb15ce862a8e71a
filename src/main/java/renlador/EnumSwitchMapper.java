/*
 * Fills a table from BorderMode ordinal to label once, when the class loads: ordinal 0 gives 1, 1
 * gives 2 and 2 gives 3. Any further ordinal keeps the array's default of 0.
 */
package renlador;

import model.BorderMode;

public abstract class EnumSwitchMapper {

    // Maps BorderMode ordinals to switch case labels
    public static final int[] $SwitchMap$model$BorderMode;

    static {
        int[] switchMap = new int[BorderMode.values().length];
        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$model$BorderMode = switchMap;
    }
}
