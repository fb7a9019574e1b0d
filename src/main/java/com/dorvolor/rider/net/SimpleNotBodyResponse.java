/*
 * Response envelope with the payload under returnData.body and the status under returnData.head's
 * code and msg.
 */
package com.dorvolor.rider.net;

public class SimpleNotBodyResponse <T> {

    public ReturnDataBean<T> returnData;

    public class ReturnDataBean<T> {

        public T body;
        public HeadBean head;

        public class HeadBean {

            public String msg;
            public String code;

        }
    }
}
