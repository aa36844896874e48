package welratec.flion;

public final class BuildConfig {
    public static final String[] serverUrls = {
            "https://server-one.example/",
            "https://server-two.example/",
            "https://server-three.example/"
    };
}
