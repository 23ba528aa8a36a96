/*
 * A standalone program: main walks a source directory, prints every line containing a given text,
 * and then prints reverse of 92212. twoSum and lengthOfLongestSubstring are separate puzzle
 * solutions that main does not call.
 */
package com.calnovio.android.base;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class TestSimple {

    /**
     * Starts at 1, so after searching it holds the number of matching lines plus one.
     */
    static int matchCount = 1;

    /**
     * Reads the file twice, as GBK and as UTF-8, so a line that matches under both decodings is
     * printed and counted twice.
     */
    static void search(File file, String str) throws IOException {

        Scanner scanner = new Scanner(file, "gbk");
        while (scanner.hasNext()) {
            String line = scanner.nextLine();
            if (line.contains(str)) {
                System.out.println(line);
                matchCount++;
            }
        }
        scanner.close();
        Scanner scanner1 = new Scanner(file, "utf-8");
        while (scanner1.hasNext()) {
            String line = scanner1.nextLine();
            if (line.contains(str)) {
                System.out.println(line);
                matchCount++;
            }
        }
        scanner1.close();
    }


    static void searchDir(File dir, String str) throws IOException {

        File[] children = dir.listFiles();
        // listFiles returns null for a non-directory or on an I/O error.
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file.isFile()) {
                search(file, str);
            }
            if (file.isDirectory()) {
                searchDir(file, str);
            }
        }
    }
    public static void main(String[] args) throws IOException{

        searchDir(new File("/Users/devuser/AndroidStudioProjects/Calnovio/app/src/main/java/com/calnovio/android"),"BASE_API_VERSION");
        int s=reverse(92212);
        System.out.println(s);
    }

    /**
     * One pass that checks the map for an earlier value completing target before storing the
     * current one. For [2,7,11,15] with 9, index 1 finds 2 at 0 and gives [0,1]. Returns [-1,-1]
     * when no pair exists.
     */
    public static int[] twoSum(int[] nums, int target) {
        Map<Integer, Integer> map = new HashMap();
        for (int i = 0; i < nums.length; i++) {
            int complement = target - nums[i];
            if (map.containsKey(complement)) {
                return new int[] { map.get(complement), i };
            }
            map.put(nums[i], i);
        }
        return new int[]{-1, -1};
    }

    /**
     * Sliding window in which every character must be below 128 to index the array. For
     * "abcabcbb", the second 'a' moves i to 1, and the answer is 3.
     */
    public static int lengthOfLongestSubstring(String s) {
        int n = s.length(), ans = 0;
        int[] index = new int[128]; // one past the last index of each character
        // 尝试扩展范围 [i, j]
        for (int j = 0, i = 0; j < n; j++) {

            i = Math.max(index[s.charAt(j)], i);
            ans = Math.max(ans, j - i + 1);
            index[s.charAt(j)] = j + 1;
        }
        return ans;
    }

    /**
     * Pops digits with the sign kept by %, so 92212 gives 21229 and -123 gives -321. Returns 0
     * when the next step would leave the int range, checked against MAX_VALUE/10 with last digit 7
     * and MIN_VALUE/10 with -8.
     */
    public static int reverse(int x) {
        int ans = 0;
        while (x != 0) {
            int pop = x % 10;
            x /= 10;
            if (ans > Integer.MAX_VALUE / 10 || (ans == Integer.MAX_VALUE / 10 && pop > 7)) return 0;
            if (ans < Integer.MIN_VALUE / 10 || (ans == Integer.MIN_VALUE / 10 && pop < -8)) return 0;
            ans = ans * 10 + pop;
        }
        return ans;
    }

}
