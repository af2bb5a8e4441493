/*
 * Returns a pseudo-random int between min and max, both ends included.
 */
package app.util;

public class RandomUtil{
  /* 生成随机整型（区间）[min,max] */
  public static int randomInt(int min,int max){
    return (int)(Math.random()
            * (max - min + 1)) + min;
  }
}
