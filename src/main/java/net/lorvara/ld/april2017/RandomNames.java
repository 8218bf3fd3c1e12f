/*
 * Builds random full names from fixed first-name lists for each gender and one shared surname
 * list.
 */
package net.lorvara.ld.april2017;

import java.util.Random;

public class RandomNames {


    String[] maleFirstNames = new String[] { "John", "Steve", "Noah", "Liam", "Jacob", "William", "Ethan", "James", "Alexander", "Michael", "Benjamin", "Daniel", "Aiden", "Logan", "Lucas", "Matthew", "Oliver", "Anthony" };
    String[] femaleFirstNames = new String[] { "Miranda", "Sara", "Emma", "Olivia", "Sophia", "Ava", "Isabella", "Mia", "Abigail", "Emily", "Charlotte", "Madison", "Aubrey", "Ella", "Grace", "Scarlett", "Zoey", "Lily", "Natalie" };
    String[] lastNames = new String[] { "Jackson", "Stoke", "Vartdal", "Kuzniewski", "Andrew", "Vostokowich", "Arkadiusz", "Rebel", "Sherwood" };

    /**
     * notMan set to true picks from the female list, and false picks from the male list. A single
     * space separates the first name from the surname.
     */
    public String getRandomName(boolean notMan, Random r) {
        return ((notMan) ?femaleFirstNames[r.nextInt(femaleFirstNames.length)] : maleFirstNames[r.nextInt(maleFirstNames.length)]) + " " + lastNames[r.nextInt(lastNames.length)];
    }

    public static void main(String[] args) {
        // The fixed seed makes the 300 printed names the same on every run.
        Random r = new Random(4);
        for ( int i = 0; i < 300; i++ )
            System.out.println(new RandomNames().getRandomName(r.nextBoolean(), r));
    }

}
