/*
 * Holds one entry of the fetched ad configuration as public, mutable fields. Each setter stores
 * its argument unchanged, with no check or conversion, so null and empty strings pass straight
 * through. Every value except check_localad stays text, even where it holds a number or a URL. The
 * setters are independent and may be called in any order, and the fields can also be read or
 * written directly. Chat_LoadImageActivity reads the first entry of
 * Chat_MyApplication.xnsvideo_data and uses chkintergamead to choose among gamezop_url, qureka_url
 * and three_url.
 */
package com.selrozo.wappchatstyler;

/**
 * One entry of the fetched ad configuration. Each field is named as its key in the response.
 */
public class AdConfig2 {

    /**
     * The only primitive field, so it cannot hold null: an entry that is never set keeps false.
     */
    public boolean check_localad;
    /**
     * All of these are null until set. interad_duration is kept as a String, so any caller that
     * needs it as a number must parse it and handle null or non-numeric text itself.
     */
    public String startgamebtnmode, gamedatamode, check_oddgamemode, check_evengamemode,
            check_threegamemode, gamezop_url, qureka_url, three_url, chkintergamead,
            interad_duration, image1, image2, image3, btn1, btn2, btn3, btn4, btn5, btn6,
            admob_interid, admob_bannerid, admob_nativeid, startappmode, startappnativemode,
            startonenativemode, startonebannermode, starttwobannermode, starttwonativemode,
            splashmode, tatostartmode, taptostarttwomode, taptostartbackmode, mainwabtnmode,
            mainnativemode, detailnativemode, detailsmallnativemode, detailwabtnmode, startbtnmode,
            exityesmode, ratenativeadmode, exitnativeadmode, startappid, fb_startonenativead,
            fb_startonebannerad, fb_starttwobannerad, fb_exitnativead, fb_ratenativead,
            fb_splash_inter, fb_tatostartinter, fb_taptostartbackinter, fb_detailwabtninter,
            fb_startbtninter, fb_mainwabtninter, fb_exityesinter, fb_starttwonativead,
            fb_taptostarttwointer, fb_mainnativead, fb_detailnativead, fb_detailsmallbannerad,
            moreapps, privacypolicy;

    /**
     * Unlike every other setter, this one takes a primitive, so a missing value cannot be passed
     * as null here.
     */
    public void setCheck_localad(boolean check_localad) {
        this.check_localad = check_localad;
    }

    public void setStartgamebtnmode(String startgamebtnmode) {
        this.startgamebtnmode = startgamebtnmode;
    }

    public void setGamedatamode(String gamedatamode) {
        this.gamedatamode = gamedatamode;
    }

    public void setCheck_oddgamemode(String check_oddgamemode) {
        this.check_oddgamemode = check_oddgamemode;
    }

    public void setCheck_evengamemode(String check_evengamemode) {
        this.check_evengamemode = check_evengamemode;
    }

    public void setCheck_threegamemode(String check_threegamemode) {
        this.check_threegamemode = check_threegamemode;
    }

    /**
     * The game URLs are handed to Uri.parse exactly as stored when Play is tapped, so a malformed
     * or null value shows up only at that point.
     */
    public void setGamezop_url(String gamezop_url) {
        this.gamezop_url = gamezop_url;
    }

    public void setQureka_url(String qureka_url) {
        this.qureka_url = qureka_url;
    }

    public void setThree_url(String three_url) {
        this.three_url = three_url;
    }

    /**
     * Chat_LoadImageActivity compares this value exactly and case-sensitively with "gamezop",
     * "qureka" and "three". Any other text makes Play open nothing, and the value must be non-null
     * before Play is tapped because equals is called on it.
     */
    public void setChkintergamead(String chkintergamead) {
        this.chkintergamead = chkintergamead;
    }

    /**
     * Stored as text, so "30" and "thirty" are both accepted here. Only the code that reads the
     * value can reject the second.
     */
    public void setInterad_duration(String interad_duration) {
        this.interad_duration = interad_duration;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setBtn1(String btn1) {
        this.btn1 = btn1;
    }

    public void setBtn2(String btn2) {
        this.btn2 = btn2;
    }

    public void setBtn3(String btn3) {
        this.btn3 = btn3;
    }

    public void setBtn4(String btn4) {
        this.btn4 = btn4;
    }

    public void setBtn5(String btn5) {
        this.btn5 = btn5;
    }

    public void setBtn6(String btn6) {
        this.btn6 = btn6;
    }

    /**
     * The three AdMob unit ids are stored separately, so each can be set, left null or changed on
     * its own.
     */
    public void setAdmob_interid(String admob_interid) {
        this.admob_interid = admob_interid;
    }

    public void setAdmob_bannerid(String admob_bannerid) {
        this.admob_bannerid = admob_bannerid;
    }

    public void setAdmob_nativeid(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    /**
     * The mode setters that follow store each flag as text. How a value is read is decided by the
     * code that uses it, not here.
     */
    public void setStartappmode(String startappmode) {
        this.startappmode = startappmode;
    }

    public void setStartappnativemode(String startappnativemode) {
        this.startappnativemode = startappnativemode;
    }

    public void setStartonenativemode(String startonenativemode) {
        this.startonenativemode = startonenativemode;
    }

    public void setStartonebannermode(String startonebannermode) {
        this.startonebannermode = startonebannermode;
    }

    public void setStarttwobannermode(String starttwobannermode) {
        this.starttwobannermode = starttwobannermode;
    }

    public void setStarttwonativemode(String starttwonativemode) {
        this.starttwonativemode = starttwonativemode;
    }

    public void setSplashmode(String splashmode) {
        this.splashmode = splashmode;
    }

    public void setTatostartmode(String tatostartmode) {
        this.tatostartmode = tatostartmode;
    }

    public void setTaptostarttwomode(String taptostarttwomode) {
        this.taptostarttwomode = taptostarttwomode;
    }

    public void setTaptostartbackmode(String taptostartbackmode) {
        this.taptostartbackmode = taptostartbackmode;
    }

    public void setMainwabtnmode(String mainwabtnmode) {
        this.mainwabtnmode = mainwabtnmode;
    }

    public void setMainnativemode(String mainnativemode) {
        this.mainnativemode = mainnativemode;
    }

    public void setDetailnativemode(String detailnativemode) {
        this.detailnativemode = detailnativemode;
    }

    public void setDetailsmallnativemode(String detailsmallnativemode) {
        this.detailsmallnativemode = detailsmallnativemode;
    }

    public void setDetailwabtnmode(String detailwabtnmode) {
        this.detailwabtnmode = detailwabtnmode;
    }

    public void setStartbtnmode(String startbtnmode) {
        this.startbtnmode = startbtnmode;
    }

    public void setExityesmode(String exityesmode) {
        this.exityesmode = exityesmode;
    }

    public void setRatenativeadmode(String ratenativeadmode) {
        this.ratenativeadmode = ratenativeadmode;
    }

    public void setExitnativeadmode(String exitnativeadmode) {
        this.exitnativeadmode = exitnativeadmode;
    }

    public void setStartappid(String startappid) {
        this.startappid = startappid;
    }

    /**
     * Setters for the fb_ ids follow. Each one, like every setter in this class, is a plain
     * assignment.
     */
    public void setFb_startonenativead(String fb_startonenativead) {
        this.fb_startonenativead = fb_startonenativead;
    }

    public void setFb_startonebannerad(String fb_startonebannerad) {
        this.fb_startonebannerad = fb_startonebannerad;
    }

    public void setFb_starttwobannerad(String fb_starttwobannerad) {
        this.fb_starttwobannerad = fb_starttwobannerad;
    }

    public void setFb_exitnativead(String fb_exitnativead) {
        this.fb_exitnativead = fb_exitnativead;
    }

    public void setFb_ratenativead(String fb_ratenativead) {
        this.fb_ratenativead = fb_ratenativead;
    }

    public void setFb_splash_inter(String fb_splash_inter) {
        this.fb_splash_inter = fb_splash_inter;
    }

    public void setFb_tatostartinter(String fb_tatostartinter) {
        this.fb_tatostartinter = fb_tatostartinter;
    }

    public void setFb_taptostartbackinter(String fb_taptostartbackinter) {
        this.fb_taptostartbackinter = fb_taptostartbackinter;
    }

    public void setFb_detailwabtninter(String fb_detailwabtninter) {
        this.fb_detailwabtninter = fb_detailwabtninter;
    }

    public void setFb_startbtninter(String fb_startbtninter) {
        this.fb_startbtninter = fb_startbtninter;
    }

    public void setFb_mainwabtninter(String fb_mainwabtninter) {
        this.fb_mainwabtninter = fb_mainwabtninter;
    }

    public void setFb_exityesinter(String fb_exityesinter) {
        this.fb_exityesinter = fb_exityesinter;
    }

    public void setFb_starttwonativead(String fb_starttwonativead) {
        this.fb_starttwonativead = fb_starttwonativead;
    }

    public void setFb_taptostarttwointer(String fb_taptostarttwointer) {
        this.fb_taptostarttwointer = fb_taptostarttwointer;
    }

    public void setFb_mainnativead(String fb_mainnativead) {
        this.fb_mainnativead = fb_mainnativead;
    }

    public void setFb_detailnativead(String fb_detailnativead) {
        this.fb_detailnativead = fb_detailnativead;
    }

    public void setFb_detailsmallbannerad(String fb_detailsmallbannerad) {
        this.fb_detailsmallbannerad = fb_detailsmallbannerad;
    }

    /**
     * The two links are kept as given, with no check that they are valid URLs.
     */
    public void setMoreapps(String moreapps) {
        this.moreapps = moreapps;
    }

    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }
}
