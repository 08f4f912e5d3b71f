package atc.a24network;

public final class R {
    private R() {}

    public static final class color {
        private color() {
        }

        public static int article_title = 2131099676;
        public static int articlecolor = 2131099677;
        public static int black = 2131099682;
        public static int blue = 2131099683;
        public static int blueback = 2131099684;
        public static int cachecolor = 2131099693;
        public static int colorPrimary = 2131099696;
        public static int creme = 2131099697;
        public static int darkgray = 2131099698;
        public static int date_color = 2131099699;
        public static int gold = 2131099716;
        public static int gray = 2131099717;
        public static int green = 2131099718;
        public static int menu_color = 2131099733;
        public static int menu_focused = 2131099734;
        public static int menu_normal = 2131099735;
        public static int menu_pressed = 2131099736;
        public static int menu_text = 2131099737;
        public static int orange = 2131099741;
        public static int red = 2131099750;
        public static int rounded_container_bg = 2131099753;
        public static int rounded_container_border = 2131099754;
        public static int transparent = 2131099767;
        public static int white = 2131099768;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131165262;
        public static int activity_vertical_margin = 2131165263;

        public static int seek_bar_thickness = 2131165336;

        public static int seek_bar_thumb_size = 2131165337;
    }

    public static final class drawable {
        private drawable() {}

        public static int _play = 2131230731;
        public static int _shardavisit = 2131230732;

        public static int abus = 2131230819;

        public static int alert = 2131230820;

        public static int audpod = 2131230821;

        public static int base = 2131230822;

        public static int base1 = 2131230823;

        public static int bg = 2131230824;

        public static int buttonim2 = 2131230833;

        public static int contactus = 2131230834;

        public static int fb = 2131230914;

        public static int feedback = 2131230915;

        public static int firstbase = 2131230916;

        public static int g1 = 2131230917;

        public static int gglplus = 2131230918;

        public static int gglplus1 = 2131230919;

        public static int gif = 2131230920;

        public static int gif1 = 2131230921;

        public static int gif2 = 2131230922;

        public static int home = 2131230923;

        public static int home1 = 2131230924;

        public static int ic_launcher_background = 2131230931;

        public static int ic_launcher_foreground = 2131230932;

        public static int ic_stop_white = 2131230933;

        public static int im = 2131230934;

        public static int im2 = 2131230935;

        public static int imfront1 = 2131230936;

        public static int img11 = 2131230937;

        public static int img22 = 2131230938;

        public static int img33 = 2131230939;

        public static int kisanlogo1 = 2131230940;

        public static int left = 2131230941;

        public static int logo = 2131230942;

        public static int mute1 = 2131230943;

        public static int p1 = 2131230957;

        public static int pl = 2131230958;

        public static int play = 2131230959;

        public static int playing = 2131230960;

        public static int podcast = 2131230961;

        public static int podcastseekbackground = 2131230962;

        public static int progress = 2131230963;

        public static int re = 2131230964;

        public static int right = 2131230965;

        public static int row1 = 2131230966;

        public static int row3 = 2131230967;

        public static int see = 2131230968;

        public static int seek = 2131230969;

        public static int seek1 = 2131230970;

        public static int seek2 = 2131230971;

        public static int seek6 = 2131230972;

        public static int seek7 = 2131230973;

        public static int seekthumb = 2131230974;

        public static int shardavisit = 2131230975;

        public static int share = 2131230976;

        public static int st = 2131230977;

        public static int st2 = 2131230978;

        public static int stop = 2131230979;

        public static int textmail = 2131230980;

        public static int thumb = 2131230981;

        public static int twitter = 2131230984;

        public static int up1 = 2131230985;

        public static int up2 = 2131230986;

        public static int vf = 2131230987;

        public static int vidpod = 2131230988;

        public static int vol_up = 2131230989;

        public static int you = 2131230990;

        public static int youtube = 2131230991;
    }

    public static final class id {
        private id() {}

        public static int AboutUslayout = 2131361793;
        public static int About_us = 2131361794;
        public static int BBDImage = 2131361795;
        public static int Contact = 2131361797;
        public static int Exit = 2131361798;
        public static int Feedback = 2131361800;
        public static int Feedback1 = 2131361801;
        public static int Feedbackvm = 2131361802;
        public static int Feedbackvoice = 2131361803;
        public static int Podcastlayout = 2131361805;
        public static int activity_splash = 2131361861;
        public static int button = 2131361871;
        public static int button3 = 2131361872;
        public static int button5 = 2131361873;
        public static int buttonSend = 2131361875;
        public static int buttonhome = 2131361876;
        public static int buttonhome1 = 2131361877;
        public static int buttonhome3 = 2131361878;
        public static int chronometer = 2131361885;
        public static int contactAndFeedback = 2131361887;
        public static int contactDetail = 2131361888;
        public static int contactInfo = 2131361889;
        public static int contactlayout = 2131361890;
        public static int editTextMessage = 2131361901;
        public static int endTime = 2131361905;
        public static int fb_share_button = 2131361958;
        public static int feedbackbothlayout = 2131361959;
        public static int feedbacklayout = 2131361960;
        public static int feedbacklayout1 = 2131361961;
        public static int firstbtn = 2131361963;
        public static int jAboutUsBtn = 2131361983;
        public static int jAudioPodcast = 2131361984;
        public static int jContactBtn = 2131361985;
        public static int jFeedback = 2131361986;
        public static int jLeftGif = 2131361987;
        public static int jPodcastBtn = 2131361988;
        public static int jRightGif = 2131361989;
        public static int jShareBtn = 2131361990;
        public static int jVideoPodcast = 2131361991;
        public static int jVisitBtn = 2131361992;
        public static int jfbBtn = 2131361993;
        public static int jgooglePlusBtn = 2131361994;
        public static int jhomeBtn = 2131361995;
        public static int jlogolayout = 2131361996;
        public static int jplayinfoLayout = 2131361997;
        public static int jpodsong = 2131361998;
        public static int jsloading = 2131361999;
        public static int jtwitterBtn = 2131362000;
        public static int jvolumeBar = 2131362001;
        public static int jyoutube = 2131362002;
        public static int jyoutubeBtn = 2131362003;
        public static int layout_one = 2131362004;
        public static int options = 2131362024;
        public static int pauseBtnPodcast = 2131362028;
        public static int playBtn = 2131362030;
        public static int playbackLayout = 2131362031;
        public static int podReportProgress = 2131362032;
        public static int podcasttable = 2131362033;
        public static int podcasttablelayout = 2131362034;
        public static int podcasttitle = 2131362035;
        public static int secondbtn = 2131362056;
        public static int seekBar1 = 2131362057;
        public static int share = 2131362059;
        public static int songnamelayout = 2131362064;
        public static int startTime = 2131362076;
        public static int t3 = 2131362081;
        public static int textView = 2131362100;
        public static int textViewMessage = 2131362101;
        public static int tf = 2131362103;
        public static int thirdbtn = 2131362104;
        public static int tv1 = 2131362111;
        public static int tv2 = 2131362112;
        public static int tv3 = 2131362113;
        public static int txtclose = 2131362114;
        public static int vf = 2131362119;
        public static int videoView = 2131362120;
        public static int videofileslayout = 2131362122;
        public static int videopodtablelayout = 2131362123;
        public static int videoviewlayout = 2131362124;
        public static int vofee = 2131362129;
        public static int volumeBar = 2131362130;
        public static int volumeBtn = 2131362131;
        public static int webMedia = 2131362132;
        public static int webMedia1 = 2131362133;
        public static int webMediapod = 2131362134;
        public static int webview = 2131362135;
        public static int webview2 = 2131362136;
    }

    public static final class layout {
        private layout() {}

        public static int activity_contactus = 2131558428;
        public static int activity_feedbackbothlayout = 2131558429;
        public static int activity_feedbacklayout = 2131558430;
        public static int activity_feedbackvm = 2131558431;
        public static int activity_first = 2131558432;
        public static int activity_main = 2131558433;
        public static int activity_main2 = 2131558434;
        public static int activity_podcast = 2131558435;
        public static int activity_podcastbothlayout = 2131558436;
        public static int activity_podcasttable = 2131558437;
        public static int activity_video = 2131558438;
        public static int activity_videopodtable = 2131558439;
        public static int poppup = 2131558469;

    }

    public static final class menu {
        private menu() {}

        public static int main = 2131623936;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;
    }

    public static final class raw {
        private raw() {}

        public static int vid = 2131820544;
    }

    public static final class string {
        private string() {}

        public static int About = 2131886080;
        public static int AboutDetail = 2131886081;
        public static int Audio = 2131886082;
        public static int Contact = 2131886083;
        public static int ContactDetail = 2131886084;
        public static int ContactDetailText = 2131886085;
        public static int ContactDetails = 2131886086;
        public static int ContactT = 2131886087;
        public static int ContactText = 2131886088;
        public static int ContactUs = 2131886089;
        public static int ContactUsandFeedback = 2131886090;
        public static int Contact_and_Feedback = 2131886091;
        public static int Feedback = 2131886092;
        public static int Our_RJs = 2131886093;
        public static int Our_Vision_Mission = 2131886094;
        public static int Picture_gallery = 2131886095;
        public static int Programes = 2131886096;
        public static int TEXT = 2131886097;
        public static int Updates = 2131886098;
        public static int VOICE = 2131886099;
        public static int about_us = 2131886127;
        public static int action_settings = 2131886128;
        public static int app_name = 2131886129;
        public static int btn_login = 2131886130;
        public static int btn_share = 2131886131;

        public static int facebook_app_id = 2131886193;

        public static int hello = 2131886194;
        public static int hello_world = 2131886195;
        public static int login_instructions = 2131886196;
        public static int share_instructions = 2131886198;
        public static int twitter_callback = 2131886200;
        public static int twitter_consumer_key = 2131886201;

        public static int twitter_consumer_secret = 2131886202;
        public static int twitter_oauth_verifier = 2131886203;

        public static int wifi = 2131886204;
    }

    public static final class style {
        private style() {}

        public static int AppBaseTheme = 2131951621;
        public static int AppTheme = 2131951622;

        public static int MyActionBar = 2131951811;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 2132082688;
    }
}
