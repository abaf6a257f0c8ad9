/*
 * Decodes Base64 text into bytes. decodeTo reads four characters at a time, packs their 6-bit
 * values into 24 bits and writes up to three bytes. decode collects those bytes in memory and
 * returns them.
 */
package com.cybemex.android.alarmclock.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * <p>Decodes a Base64 encoded String in to bytes.</p>
 */
public class Base64Decoder {

    /**
     * Uppercase letters map to 0–25, lowercase to 26–51 and digits to 52–61. Padding '=' counts as
     * 0 so padded groups still combine, and any other character throws.
     */
    private static int decodeChar(char c){
        if(c>='A' && c<='Z'){
            return c-'A';
        }else if(c>='a' && c<='z'){

            return c-'a'+26;
        }else if(c>='0' && c<='9'){

            return c-'0'+26+26;
        }else{
            switch(c){
                case '+':
                    return 62;
                case '/':
                    return 63;
                case '=':
                    return 0;
                default:
                    throw new RuntimeException("code:"+c);
            }
        }
    }

    private static void decodeTo(String base64,OutputStream out) throws IOException{

        int len = base64.length();
        int i = 0;
        while(true){
            // skip whitespace and control characters
            while(i<len && base64.charAt(i)<=' ')i++;
            // Whitespace is skipped only between groups, not inside one. A final group shorter
            // than four characters makes charAt throw.
            if(i==len)break;

            // For "TWE=": T=19, W=22, E=4 and '=' counts as 0, so bits=5071104. That gives bytes
            // 77 and 97, and the third byte is skipped because of the padding.
            int bits = (decodeChar(base64.charAt(i))<<18) + (decodeChar(base64.charAt(i+1))<<12) + (decodeChar(base64.charAt(i+2))<<6) + (decodeChar(base64.charAt(i+3)));

            out.write((bits >> 16) & 0xff);
            // Decoding stops at the first padded group, and anything after it is ignored.
            if(base64.charAt(i+2)=='=')break;

            out.write((bits >> 8 ) & 0xff);

            if(base64.charAt(i+3)=='=')break;

            out.write((bits) & 0xff);

            i+=4;
        }
    }

    public static byte[] decode(String base64){
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            decodeTo(base64,out);
        } catch (IOException e) {
            // The checked IOException from the stream is rethrown unchecked, so decode declares
            // none.
            throw new RuntimeException();
        }

        byte[] result = out.toByteArray();
        try {
            out.close();
        } catch (IOException e) {
        }

        return result;
    }

}
