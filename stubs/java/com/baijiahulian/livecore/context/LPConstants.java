// Stand-in for the live SDK's constants: user types, capture definitions, PPT display ways and
// media link types.
package com.baijiahulian.livecore.context;

public class LPConstants {

    public enum LPUserType {
        Student, Teacher
    }

    public enum LPResolutionType {
        LOW, HIGH
    }

    public enum LPPPTShowWay {
        SHOW_COVERED, SHOW_FULL_SCREEN
    }

    public enum LPLinkType {
        TCP, UDP
    }
}
