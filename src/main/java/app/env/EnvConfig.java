/*
 * Keeps one process-wide SDK environment in a static field, starting at ONLINE; setEnv replaces it
 * and the checks compare it against the enum constants.
 */
package app.env;

/**
 * SDK 环境配置, 默认为 ONLINE.
 */
public class EnvConfig {

    /**
     * 当前 SDK 运行环境.
     */
    public enum Env {
        ONLINE,
        PRE_SANDBOX,
        SANDBOX
    }

    private static Env env = Env.ONLINE;

    public static void setEnv(Env value) {
        env = value;
    }

    public static Env getEnv() {
        return env;
    }

    public static boolean isPreSandbox() {
        return env == Env.PRE_SANDBOX;
    }

    public static boolean isSandbox() {
        return env == Env.SANDBOX;
    }

    /**
     * 判断当前环境是否为预沙箱或沙箱.
     */
    public static boolean isNonOnline() {
        // False only for ONLINE, or for a null set through setEnv.
        return isPreSandbox() || isSandbox();
    }

}
