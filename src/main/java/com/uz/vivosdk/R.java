package com.uz.vivosdk;

public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f020000;
    }

    public static final class xml {
        private xml() {
        }

        public static final int bd_file_paths = 0x7f040000;

        public static final int gdt_file_path = 0x7f040001;
    };
}
