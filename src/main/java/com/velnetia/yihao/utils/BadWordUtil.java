package com.velnetia.yihao.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sensitive-word filter: the words go into a character tree, and each longest match in a text is
 * replaced character by character.
 */
public class BadWordUtil {

    /** Marks the end of a word inside the tree. */
    private static final Character END = '\0';
    private static Map<Character, Object> wordMap = new HashMap<>();

    /**
     * words: the list from the server config, separated by commas (',' '，' '、'), '|' or line
     * breaks. reset true drops the words loaded before; false adds to them.
     */
    @SuppressWarnings("unchecked")
    public static synchronized void initKeyWord(String words, boolean reset) {
        Map<Character, Object> map = reset ? new HashMap<>() : wordMap;
        if (!TextUtils.isEmpty(words)) {
            for (String word : words.split("[,，、|\\r\\n]+")) {
                word = word.trim();
                if (word.isEmpty()) continue;
                Map<Character, Object> node = map;
                for (char c : word.toCharArray()) {
                    Object next = node.get(c);
                    if (next == null) {
                        next = new HashMap<Character, Object>();
                        node.put(c, next);
                    }
                    node = (Map<Character, Object>) next;
                }
                node.put(END, Boolean.TRUE);
            }
        }
        wordMap = map;
    }

    public static String replaceSensitiveWord(String txt, String replaceChar) {
        if (TextUtils.isEmpty(txt)) return txt;
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < txt.length()) {
            int length = matchLength(txt, i);
            if (length > 0) {
                for (int j = 0; j < length; j++) result.append(replaceChar);
                i += length;
            } else {
                result.append(txt.charAt(i++));
            }
        }
        return result.toString();
    }

    /**
     * Length of the longest word starting at begin, 0 when none does.
     */
    @SuppressWarnings("unchecked")
    private static int matchLength(String txt, int begin) {
        Map<Character, Object> node = wordMap;
        int matched = 0;
        for (int i = begin; i < txt.length(); i++) {
            node = (Map<Character, Object>) node.get(txt.charAt(i));
            if (node == null) break;
            if (node.containsKey(END)) matched = i - begin + 1;
        }
        return matched;
    }
}
