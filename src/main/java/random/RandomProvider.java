package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import k2.Intrinsics;

public final class RandomProvider extends m2.a_2 {
    @Override
    public final Random b() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.e(random, "current()");
        return random;
    }
}
