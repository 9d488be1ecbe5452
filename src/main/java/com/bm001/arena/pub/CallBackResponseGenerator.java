/*
 * Turns callback results into JSON strings that share one envelope: an integer status, 1 for
 * success or -1 for error, and a data field. The string-based methods put text into data.
 * getSuccessClass serializes its object first and stores that JSON as a string, so the output is
 * encoded twice. The code-based getError overloads nest an object that holds errorCode and message
 * instead. Every method uses the one Gson held by the lazily created singleton.
 */
package com.bm001.arena.pub;

import com.bm001.arena.pub.error.ErrorCode;
import com.bm001.arena.pub.error.ErrorCodeGenerator;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 描    述：统一格式的回调结果生成
 */
public class CallBackResponseGenerator {

  /**
   * Being volatile, this field lets other threads see a fully built instance once getInstance
   * publishes it.
   */
  private static volatile CallBackResponseGenerator sInstance;

  private final int SUCCESS = 1;
  private final int ERROR = -1;
  private Gson mGson = new Gson();


  /**
   * The second null check inside the lock stops two threads that both passed the first check from
   * each creating an instance.
   */
  public static CallBackResponseGenerator getInstance() {
    if (sInstance == null) {
      synchronized (CallBackResponseGenerator.class) {
        if (sInstance == null) {
          sInstance = new CallBackResponseGenerator();
        }
      }
    }
    return sInstance;
  }

  public String getSuccess(String data) {
    ResponseBean responseBean = new ResponseBean();
    responseBean.setStatus(SUCCESS);
    responseBean.setData(data);
    // Gson drops null fields by default, so getSuccess(null) yields {"status":1} with no data key.
    return mGson.toJson(responseBean);
  }

  public String getError(String data) {
    ResponseBean responseBean = new ResponseBean();
    responseBean.setStatus(ERROR);
    responseBean.setData(data);
    return mGson.toJson(responseBean);
  }

  public String getSuccessClass(Object obj) {
    ResponseBean responseBean = new ResponseBean();
    responseBean.setStatus(SUCCESS);
    if (obj != null) {
      try {
        // For an object whose only field is a=1, the result is {"status":1,"data":"{\"a\":1}"}. A
        // null obj leaves data unset, giving {"status":1}.
        responseBean.setData(mGson.toJson(obj));
      } catch (Exception e) {
        // If Gson throws while serializing, toString output is used as the data text instead.
        responseBean.setData(obj.toString());
      }
    }
    return mGson.toJson(responseBean);
  }

  public String getSuccessEmpty() {
    ResponseBean responseBean = new ResponseBean();
    responseBean.setStatus(SUCCESS);
    // The data is the two-character string "{}", not an empty object, so the output is
    // {"status":1,"data":"{}"}.
    responseBean.setData("{}");

    return mGson.toJson(responseBean);
  }

  public String getErrorEmpty() {
    ResponseBean responseBean = new ResponseBean();
    responseBean.setStatus(ERROR);
    responseBean.setData("{}");

    return mGson.toJson(responseBean);
  }

  public String getError(int errorCode, String message) {
      ResponseErrBean res = new ResponseErrBean();
      res.setStatus(ERROR);
      // ErrData is an inner class, so it needs an enclosing ResponseErrBean, which the res.new
      // form supplies.
      ResponseErrBean.ErrData errData = res.new ErrData(errorCode, message);
      res.setData(errData);
    return mGson.toJson(res);
  }

  public String getError(ErrorCode errorCode) {
    ResponseErrBean res = new ResponseErrBean();
    res.setStatus(ERROR);
    // The message is looked up by code through ErrorCodeGenerator. A null errorCode throws
    // NullPointerException here.
    ResponseErrBean.ErrData errData = res.new ErrData(errorCode.getCode(), ErrorCodeGenerator.getInstance().getErrorMessage(errorCode.getCode()));
    res.setData(errData);
    return mGson.toJson(res);
  }

  private class ResponseBean implements Serializable {
    private int status;
    private String data;

    public int getStatus() {
      return status;
    }

    public void setStatus(int status) {
      this.status = status;
    }

    public String getData() {
      return data;
    }

    public void setData(String data) {
      this.data = data;
    }
  }

  private class ResponseErrBean implements Serializable {
    private int status;

    private ErrData data;

    public int getStatus() {
      return status;
    }

    public void setStatus(int status) {
      this.status = status;
    }

    public ErrData getData() {
      return data;
    }

    public void setData(ErrData data) {
      this.data = data;
    }

    class ErrData implements Serializable {
      /**
       * Gson names JSON keys after fields, not getters, so this key is "errorCode" even though the
       * accessors are getCode and setCode.
       */
      private int errorCode;
      private String message;

      public ErrData(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
      }

      public int getCode() {
        return errorCode;
      }

      public void setCode(int errorCode) {
        this.errorCode = errorCode;
      }

      public String getMessage() {
        return message;
      }

      public void setMessage(String message) {
        this.message = message;
      }
    }
  }
}
