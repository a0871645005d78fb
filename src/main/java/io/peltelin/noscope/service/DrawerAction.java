/*
 * Names the commands sent to DrawerService and carries each one's numeric code. createIntent
 * builds an explicit Intent whose action string is the constant's name, and ActionParser.parse
 * turns that string back into the constant. Because the two meet only through name(), renaming a
 * constant breaks any intent built with the old name, and such an intent then parses as Undefined.
 */
package io.peltelin.noscope.service;

import android.content.Context;
import android.content.Intent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DrawerAction {
    Undefined(0),
    ToolboxToggle(1),
    DrawerStop(2),
    DrawerToggle(3),
    Start(4);

    public static final ActionParser parser = new ActionParser(null);

    private final int code;

    DrawerAction(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * The Intent action is the constant's name, not its code, so parse(getAction()) gives back the
     * same constant.
     */
    public final Intent createIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        Intent setAction = new Intent(context, DrawerService.class).setAction(name());

        Intrinsics.checkNotNullExpressionValue(setAction, "setAction(...)");
        return setAction;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static final class ActionParser {
        private ActionParser() {

        }

        public /* synthetic */ ActionParser(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Returns the constant for the name: for example, "Start" gives Start. A null action skips
         * valueOf, and a name with no match, such as "start" (valueOf is case-sensitive), throws
         * and is caught, so both give Undefined.
         */
        public final DrawerAction parse(String action) {
            try {
                if (action != null) {
                    return DrawerAction.valueOf(action);
                }
            } catch (IllegalArgumentException ignored) {
            }

            return DrawerAction.Undefined;
        }
    }
}
