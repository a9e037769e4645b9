// Stand-in for the Mobile Ads SDK: its executors; background runs what it is given.
package adutil;

import java.util.concurrent.Executor;

public class AdExecutors {
    public static final Executor background = Runnable::run;
}
