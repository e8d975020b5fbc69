package com.vallenix.cocos2d;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int icon = 2131099769;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131427371;

        private string() {
        }
    }
}
