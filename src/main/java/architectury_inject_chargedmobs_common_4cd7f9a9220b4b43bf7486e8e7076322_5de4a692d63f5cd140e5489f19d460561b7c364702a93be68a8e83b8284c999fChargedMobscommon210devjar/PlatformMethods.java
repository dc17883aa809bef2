/*
 * Reports the current platform target as the fixed string "forge", with no lookup at run time.
 */
package architectury_inject_chargedmobs_common_4cd7f9a9220b4b43bf7486e8e7076322_5de4a692d63f5cd140e5489f19d460561b7c364702a93be68a8e83b8284c999fChargedMobscommon210devjar;

public final class PlatformMethods {

    public static String getCurrentTarget() {
        return "forge";
    }
    
}
