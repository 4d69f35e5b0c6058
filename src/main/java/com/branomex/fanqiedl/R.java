package com.branomex.fanqiedl;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f040007;
        public static int ic_launcher_foreground = 0x7f040008;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f080000;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_author = 0x7f090001;
        public static int app_name = 0x7f090002;
        public static int app_repo_url = 0x7f090003;
        public static int app_tagline = 0x7f090004;
        public static int disclaimer = 0x7f090010;
        public static int example_query = 0x7f090012;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_FanQieDownload = 0x7f0a0008;

        private style() {
        }
    }

    public static final class xml {
        public static int file_paths = 0x7f0c0000;
        public static int network_security_config = 0x7f0c0001;

        private xml() {
        }
    }
}
