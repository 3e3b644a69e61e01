package unnamed;

import java.util.Random;

public class DiceUtil {

    /**
     * 1到3的随机数
     *
     * @return one, two or three
     */
    public static int rollThreeSided() {
        Random r = new Random();
        // nextInt(3) gives 0 to 2, so the result is 1 to 3. Each call creates a new Random.
        return r.nextInt(3) + 1;
    }

    /**
     * 1到6的随机数，0-5+1
     *
     * @return 1、2、3、4、5、6
     */
    public static int rollDie() {
        Random r = new Random();
        return r.nextInt(6) + 1;
    }
}
