package com.dorlatra.theupsidedowntoolbox;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int translate_anim = 0x7f01002a;
    }

    public static final class array {
        private array() {}

        public static final int com_google_android_gms_fonts_certs = 0x7f030000;
        public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static final int preloaded_fonts = 0x7f030003;
    }

    public static final class color {
        private color() {}

        public static final int black = 0x7f060021;
        public static final int green = 0x7f060069;
        public static final int grey = 0x7f06006a;
        public static final int red = 0x7f0602e7;
        public static final int teal_200 = 0x7f0602f4;
        public static final int teal_700 = 0x7f0602f5;
        public static final int white = 0x7f060305;
    }

    public static final class drawable {
        private drawable() {}

        public static final int background = 0x7f080079;
        public static final int background2 = 0x7f08007a;
        public static final int background3 = 0x7f08007b;
        public static final int baseline_arrow_forward_24 = 0x7f08007c;
        public static final int baseline_aspect_ratio_24 = 0x7f08007d;
        public static final int baseline_cameraswitch_24 = 0x7f08007e;
        public static final int baseline_delete_24 = 0x7f08007f;
        public static final int baseline_hd_24 = 0x7f080080;
        public static final int baseline_high_quality_24 = 0x7f080081;
        public static final int baseline_pause_24 = 0x7f080082;
        public static final int baseline_play_arrow_24 = 0x7f080083;
        public static final int baseline_sd_24 = 0x7f080084;
        public static final int baseline_share_24 = 0x7f080085;
        public static final int baseline_skip_next_24 = 0x7f080086;
        public static final int baseline_skip_previous_24 = 0x7f080087;
        public static final int baseline_stop_24 = 0x7f080088;
        public static final int baseline_switch_camera_24 = 0x7f080089;
        public static final int beforeyougetstarted = 0x7f08008a;
        public static final int circle = 0x7f080093;
        public static final int entitysense = 0x7f0800ac;
        public static final int evp = 0x7f0800ad;
        public static final int file = 0x7f0800ae;
        public static final int flashlight_on = 0x7f0800af;
        public static final int ghost = 0x7f0800b0;
        public static final int ghost2 = 0x7f0800b1;
        public static final int ghostcomm = 0x7f0800b2;
        public static final int ic_launcher_background = 0x7f0800bf;
        public static final int icon = 0x7f0800c8;
        public static final int lastpage = 0x7f0800c9;
        public static final int linktree = 0x7f0800ca;
        public static final int logo_int = 0x7f0800cb;
        public static final int magmeter = 0x7f0800d7;
        public static final int mic_off = 0x7f0800e2;
        public static final int mic_on = 0x7f0800e3;
        public static final int muteoff = 0x7f080109;
        public static final int muteon = 0x7f08010a;
        public static final int play_store = 0x7f08011a;
        public static final int progressbar = 0x7f08011b;
        public static final int recording_circle = 0x7f08011c;
        public static final int recording_circle_busy = 0x7f08011d;
        public static final int refresh = 0x7f08011e;
        public static final int save = 0x7f08011f;
        public static final int screenshot2 = 0x7f080120;
        public static final int speechtotext = 0x7f080121;
        public static final int spookcam = 0x7f080122;
        public static final int spookcam_banner = 0x7f080123;
        public static final int spookcamlogo = 0x7f080124;
        public static final int start = 0x7f080125;
        public static final int stop = 0x7f080126;
        public static final int volume_down = 0x7f08012a;
        public static final int volume_up = 0x7f08012b;
        public static final int yesgreen = 0x7f08012d;
        public static final int yesnew = 0x7f08012e;
        public static final int yesred = 0x7f08012f;
    }

    public static final class font {
        private font() {}

        public static final int butcherman = 0x7f090000;
        public static final int creepster = 0x7f090001;
        public static final int eater = 0x7f090002;
        public static final int frijole = 0x7f090003;
        public static final int jolly_lodger = 0x7f090004;
        public static final int nosifer = 0x7f090005;
        public static final int vampiro_one = 0x7f090006;
    }

    public static final class id {
        private id() {}

        public static final int YesNo = 0x7f0a002a;
        public static final int animation = 0x7f0a0072;
        public static final int audioRecordView = 0x7f0a0078;
        public static final int audioWaveView = 0x7f0a0079;
        public static final int btnCamera = 0x7f0a008b;
        public static final int btnCameraToggle = 0x7f0a008c;
        public static final int btnClear = 0x7f0a008d;
        public static final int btnDelete = 0x7f0a008e;
        public static final int btnEVP = 0x7f0a008f;
        public static final int btnGoogle = 0x7f0a0090;
        public static final int btnHD = 0x7f0a0091;
        public static final int btnHDR = 0x7f0a0092;
        public static final int btnHelp = 0x7f0a0093;
        public static final int btnLinktree = 0x7f0a0094;
        public static final int btnMute = 0x7f0a0095;
        public static final int btnNextTrack = 0x7f0a0096;
        public static final int btnPlay = 0x7f0a0097;
        public static final int btnPrevTrack = 0x7f0a0098;
        public static final int btnPrism = 0x7f0a0099;
        public static final int btnPro = 0x7f0a009a;
        public static final int btnRandomWords = 0x7f0a009b;
        public static final int btnRecord = 0x7f0a009c;
        public static final int btnRefresh = 0x7f0a009d;
        public static final int btnSD = 0x7f0a009e;
        public static final int btnSave = 0x7f0a009f;
        public static final int btnScreenshot = 0x7f0a00a0;
        public static final int btnSelectLanguage = 0x7f0a00a1;
        public static final int btnSensor = 0x7f0a00a2;
        public static final int btnShare = 0x7f0a00a3;
        public static final int btnStart = 0x7f0a00a4;
        public static final int btnStop = 0x7f0a00a5;
        public static final int btnSwitch = 0x7f0a00a6;
        public static final int btnTorch = 0x7f0a00a7;
        public static final int btnViewWords = 0x7f0a00a8;
        public static final int chronometer = 0x7f0a00bd;
        public static final int constraintLayout = 0x7f0a00ca;
        public static final int constraintLayout10 = 0x7f0a00cb;
        public static final int constraintLayout11 = 0x7f0a00cc;
        public static final int constraintLayout2 = 0x7f0a00cd;
        public static final int constraintLayout3 = 0x7f0a00ce;
        public static final int constraintLayout4 = 0x7f0a00cf;
        public static final int constraintLayout5 = 0x7f0a00d0;
        public static final int constraintLayout6 = 0x7f0a00d1;
        public static final int constraintLayout7 = 0x7f0a00d2;
        public static final int constraintLayout8 = 0x7f0a00d3;
        public static final int constraintLayout9 = 0x7f0a00d4;
        public static final int emf = 0x7f0a010a;
        public static final int ghost = 0x7f0a0127;
        public static final int high = 0x7f0a0139;
        public static final int icon = 0x7f0a0142;
        public static final int idBtnDismiss = 0x7f0a0145;
        public static final int indicator = 0x7f0a014d;
        public static final int linearLayout = 0x7f0a015e;
        public static final int linearLayout3 = 0x7f0a015f;
        public static final int listview = 0x7f0a0162;
        public static final int low = 0x7f0a0165;
        public static final int lvRecordings = 0x7f0a0166;
        public static final int magnitude = 0x7f0a0168;
        public static final int main = 0x7f0a0169;
        public static final int med = 0x7f0a0184;
        public static final int outerLayout = 0x7f0a01c4;
        public static final int radiogroupBottomSheet = 0x7f0a01dc;
        public static final int rbAll = 0x7f0a01de;
        public static final int rbArabic = 0x7f0a01df;
        public static final int rbCRussian = 0x7f0a01e0;
        public static final int rbDutch = 0x7f0a01e1;
        public static final int rbEnglish = 0x7f0a01e2;
        public static final int rbFrench = 0x7f0a01e3;
        public static final int rbItalian = 0x7f0a01e4;
        public static final int rbLatin = 0x7f0a01e5;
        public static final int rbOldEng = 0x7f0a01e6;
        public static final int rbSpanish = 0x7f0a01e7;
        public static final int spnModel = 0x7f0a022f;
        public static final int spookcamLogo = 0x7f0a0230;
        public static final int surfaceView = 0x7f0a0246;
        public static final int textView = 0x7f0a025e;
        public static final int textView2 = 0x7f0a025f;
        public static final int toggleWhiteNoise = 0x7f0a026e;
        public static final int tvCurrentTime = 0x7f0a027a;
        public static final int tvEmf = 0x7f0a027b;
        public static final int tvFps = 0x7f0a027c;
        public static final int tvRandomWords = 0x7f0a027d;
        public static final int tvRecordingName = 0x7f0a027e;
        public static final int tvScore = 0x7f0a027f;
        public static final int tvSoundClipSelected = 0x7f0a0280;
        public static final int tvTotalTime = 0x7f0a0281;
        public static final int tvTranslation = 0x7f0a0282;
        public static final int value = 0x7f0a0288;
        public static final int view_pager = 0x7f0a028c;
        public static final int volumeSeekBar = 0x7f0a0294;
        public static final int xReading = 0x7f0a029d;
        public static final int xSpeedo = 0x7f0a029e;
        public static final int yReading = 0x7f0a02a1;
        public static final int ySpeedo = 0x7f0a02a2;
        public static final int zReading = 0x7f0a02a3;
        public static final int zSpeedo = 0x7f0a02a4;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 0x7f0d001c;
        public static final int activity_prism = 0x7f0d001d;
        public static final int activity_random_words = 0x7f0d001e;
        public static final int activity_sensor = 0x7f0d001f;
        public static final int activity_splash_screen = 0x7f0d0020;
        public static final int activity_tensoractivity = 0x7f0d0021;
        public static final int activity_tutorial = 0x7f0d0022;
        public static final int activity_voice_recording = 0x7f0d0023;
        public static final int bottomsheet_dialog = 0x7f0d0024;
        public static final int list_item_recording = 0x7f0d0035;
        public static final int listviewitem = 0x7f0d0036;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_foreground = 0x7f0f0001;
        public static final int ic_launcher_round = 0x7f0f0002;
    }

    public static final class raw {
        private raw() {}

        public static final int animation2 = 0x7f110000;
        public static final int int_01_english = 0x7f110002;
        public static final int int_02_italian = 0x7f110003;
        public static final int int_03_arabic = 0x7f110004;
        public static final int int_04_oldenglish = 0x7f110005;
        public static final int int_05_french = 0x7f110006;
        public static final int int_06_spanish = 0x7f110007;
        public static final int int_07_russian = 0x7f110008;
        public static final int int_08_dutch = 0x7f110009;
        public static final int int_09_latin = 0x7f11000a;
        public static final int int_10_all_words = 0x7f11000b;
        public static final int int_11_yes_no = 0x7f11000c;
        public static final int musicbox = 0x7f11000d;
        public static final int staticsound = 0x7f11000e;
        public static final int whitenoise = 0x7f11000f;
    }

    public static final class string {
        private string() {}

        public static final int Google = 0x7f120000;
        public static final int Linktree = 0x7f120001;
        public static final int Listening = 0x7f120002;
        public static final int Partial_Sound_Detected = 0x7f120003;
        public static final int Playing = 0x7f120004;
        public static final int Recording_Finished = 0x7f120005;
        public static final int afrikaans = 0x7f120021;
        public static final int all_words = 0x7f120022;
        public static final int app_name = 0x7f120024;
        public static final int arabic = 0x7f120026;
        public static final int beggining_of_speech = 0x7f120027;
        public static final int clear_recordings = 0x7f120038;
        public static final int close = 0x7f12003a;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f12003b;
        public static final int default_web_client_id = 0x7f12004e;
        public static final int delete = 0x7f12004f;
        public static final int dutch = 0x7f120050;
        public static final int emf_value = 0x7f120051;
        public static final int eng = 0x7f120052;
        public static final int english = 0x7f120053;
        public static final int evp = 0x7f120056;
        public static final int files = 0x7f12005a;
        public static final int french = 0x7f12005b;
        public static final int gcm_defaultSenderId = 0x7f12005c;
        public static final int ghost_comm = 0x7f12005d;
        public static final int ghost_icon = 0x7f12005e;
        public static final int google_api_key = 0x7f12005f;
        public static final int google_app_id = 0x7f120060;
        public static final int google_crash_reporting_api_key = 0x7f120061;
        public static final int google_storage_bucket = 0x7f120062;
        public static final int green = 0x7f120063;
        public static final int help = 0x7f120064;
        public static final int high = 0x7f120066;
        public static final int history = 0x7f120067;
        public static final int italian = 0x7f120069;
        public static final int knock_knock = 0x7f12006b;
        public static final int language = 0x7f12006c;
        public static final int latin = 0x7f12006d;
        public static final int loading_icon = 0x7f12006e;
        public static final int low = 0x7f12006f;
        public static final int magnofield_sensor = 0x7f12007f;
        public static final int med = 0x7f120097;
        public static final int mute = 0x7f1200d6;
        public static final int next = 0x7f1200d7;
        public static final int old_english = 0x7f1200d8;
        public static final int play = 0x7f1200de;
        public static final int previous = 0x7f1200df;
        public static final int project_id = 0x7f1200e0;
        public static final int pruchase_pending = 0x7f1200e1;
        public static final int record = 0x7f1200e2;
        public static final int record_audio = 0x7f1200e3;
        public static final int red = 0x7f1200e4;
        public static final int refresh = 0x7f1200e5;
        public static final int russian = 0x7f1200e6;
        public static final int save = 0x7f1200e7;
        public static final int select = 0x7f1200ec;
        public static final int share = 0x7f1200ed;
        public static final int spanish = 0x7f1200f0;
        public static final int speech_to_text = 0x7f1200f1;
        public static final int spook_cam = 0x7f1200f2;
        public static final int spookcam_logo = 0x7f1200f3;
        public static final int start = 0x7f1200f4;
        public static final int stop = 0x7f1200f6;
        public static final int take_a_screenshot = 0x7f1200f9;
        public static final int tfe_pe_gpu_error = 0x7f1200fa;
        public static final int tfe_pe_request_permission = 0x7f1200fb;
        public static final int tfe_pe_tv_fps = 0x7f1200fc;
        public static final int tfe_pe_tv_score = 0x7f1200fd;
        public static final int this_is_a_tutorial = 0x7f1200fe;
        public static final int timer_text = 0x7f1200ff;
        public static final int title_activity_checkout = 0x7f120100;
        public static final int toggle_camera_mode = 0x7f120101;
        public static final int toggle_hd_mode = 0x7f120102;
        public static final int toggle_hdr_mode = 0x7f120103;
        public static final int toggle_sd_mode = 0x7f120104;
        public static final int torch = 0x7f120105;
        public static final int translation_text = 0x7f120106;
        public static final int unlock_all = 0x7f120107;
        public static final int white_noise = 0x7f120109;
        public static final int yes_no = 0x7f12010a;
        public static final int zulu = 0x7f12010b;
    }

    public static final class style {
        private style() {}

        public static final int AlertDialogBodyText = 0x7f130002;
        public static final int AlertDialogButton = 0x7f130003;
        public static final int AlertDialogTheme = 0x7f130004;
        public static final int AlertDialogTitleText = 0x7f130005;
        public static final int CustomAlertDialogStyle = 0x7f130120;
        public static final int Theme_TheUpsideDownToolbox = 0x7f130272;
        public static final int WhiteAlertDialog = 0x7f1302e6;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f150000;
        public static final int data_extraction_rules = 0x7f150001;
    }
}
