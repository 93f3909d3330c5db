/*
 * Supplies three fixed sets of drawable ids and one set of labels, copied into arrays of a
 * requested length; getImages picks the set by its first argument.
 */
package cn.com.britevel.cre.wjbi.view;

import cn.com.britevel.cre.wjbi.R;

public class DataConstant {
    public static int[] ImgaeItems = new int[]{
            R.drawable.three,
            R.drawable.two_s,
            R.drawable.one_s,
    };
    public static int[] ImgaeItemss = new int[]{
            R.drawable.three_s,
            R.drawable.two,
            R.drawable.one_s,
    };
    public static int[] ImgaeItemsss = new int[]{
            R.drawable.three_s,
            R.drawable.two_s,
            R.drawable.one,
    };
    public static String[] TextItems = new String[]{
            "销售",
            "商品",
            "会员",
    };

    /**
     * i of 1 selects ImgaeItems, 2 selects ImgaeItemss and any other value selects ImgaeItemsss;
     * size must not exceed 3, the length of each set, or the copy throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] getImages(int i,int size) {
        int imageArray[] = new int[size];
        for (int j = 0; j < imageArray.length; j++) {
            if(i==1) {
                imageArray[j] = ImgaeItems[j];
            }else if(i==2){
                imageArray[j] = ImgaeItemss[j];
            }else{
                imageArray[j] = ImgaeItemsss[j];
            }
        }
        return imageArray;
    }

    /**
     * Copies the first size labels in order, so size 2 gives the first two; a size above 3 throws.
     */
    public static String[] getTexts(int size){
        String textArray[] = new String[size];
        for(int i=0;i<textArray.length;i++){
            textArray[i] = TextItems[i];
        }
        return textArray;
    }

}
