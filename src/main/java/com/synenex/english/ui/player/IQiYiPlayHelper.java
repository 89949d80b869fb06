/*
 * Resolves a playable stream URL for a VideoModel through a chain of HTTP calls and reports the
 * outcome to an IQiYiVideoPlayStateListener. requestIQiYiUrl starts the chain. With a cached
 * access token it builds the fullStatus query at once; otherwise it first fetches and caches a
 * token. Each network callback posts a message to IQiYiHandler on the main looper, and the handler
 * starts the next step, so every listener callback runs on the main thread. The fullStatus JSON
 * yields an mp4 link, and that link's body holds the final URL. Any failure sets mError and posts
 * MESSAGE_ERROR.
 */
package com.synenex.english.ui.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.VideoAPI;
import com.synenex.english.data.IqiyiToken;
import com.synenex.english.data.LocalDatabaseHelper;
import com.synenex.english.data.video.VideoDownloadInfo;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.util.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class IQiYiPlayHelper {

    /**
     * Base of the fullStatus query; postAccessTokenMessage appends the token and the file id as
     * query parameters.
     */
    private static final String SONG_IQIYI_URL="https://openapi.iqiyi.com/api/file/fullStatus?";
    /**
     * Message codes for IQiYiHandler. Each success code names the step whose result msg.obj
     * carries; MESSAGE_ERROR carries nothing because the error is left in mError.
     */
    private static final int MESSAGE_GET_ACCESSTOKEN=0;
    private static final int MESSAGE_GET_IQIYIMP4=1;
    private static final int MESSAGE_GET_IQIYIURL=2;
    private static final int MESSAGE_ERROR=-1;
    /**
     * Final stream URL. It is written on the HTTP callback thread and read from getIQiYiSongUrl
     * and setPlayError, hence volatile.
     */
    private volatile String mIQiYiSongUrl;
    /**
     * Raw body of the last fullStatus response, handed to onGetIQiYiSucess along with the URL.
     */
    private String iqiyiResponse=null;
    /**
     * Bound to the main looper so that the chain's steps and all listener callbacks are dispatched
     * on the main thread.
     */
    private IQiYiHandler mHandler=new IQiYiHandler(Looper.getMainLooper());
    private IQiYiVideoPlayStateListener mIQiYiSongPlayStateListener;
    private volatile VideoModel mVideoModel;
    /**
     * Last failure, as a "kind,code" pair plus the URL or API path that failed. It is cleared at
     * each requestIQiYiUrl and read when MESSAGE_ERROR is handled.
     */
    private Error mError=null;

    /**
     * Keys of the mp4 url list; the high-definition entry is preferred and the fluency entry is
     * the fallback.
     */
    private static final String VIDEO_FLUENCY = "1";
    private static final String VIDEO_HIGH_DEFINITION = "2";

    private Boolean mPlayError=false;

    public IQiYiPlayHelper(@NonNull VideoModel vm, @NonNull IQiYiVideoPlayStateListener iQiYiSongPlayStateListener){
        this.mVideoModel=vm;

        this.mIQiYiSongPlayStateListener=iQiYiSongPlayStateListener;
        mPlayError=false;
        removeAllMessage();
    }

    /**
     * Entry point of the chain, which resets mError and then picks a branch. With both token and
     * file id it goes straight to the fullStatus query. With only a file id it fetches a token
     * first. With no file id it reports MESSAGE_ERROR at once, with mError still null. getIQiYiMP4
     * also re-enters here after clearing the cached token.
     */
    public void requestIQiYiUrl(){
        mError=null;
        String iqiyiVideoId=this.mVideoModel.getIqiyiFileid();
        String iqiyiAccessToken= Preferences.getPreferences(AppCxt.getApplication()).getIqiyiAccessToken();
        if(!TextUtils.isEmpty(iqiyiAccessToken)&&!TextUtils.isEmpty(iqiyiVideoId)){

            postAccessTokenMessage(iqiyiVideoId,iqiyiAccessToken);

        }else if(!TextUtils.isEmpty(iqiyiVideoId)){

            getIQiYiAccessToken(iqiyiVideoId);

        }else{

            mHandler.obtainMessage(MESSAGE_ERROR,0,0,null).
                    sendToTarget();

        }

    }

    /**
     * Builds the query: token "t" and id "f" give ...fullStatus?access_token=t&file_id=f. The
     * query goes through the handler so that getIQiYiMP4 starts from the main thread.
     */
    private void postAccessTokenMessage(String iqiyiVideoId, String iqiyiAccessToken) {
        String iQiYiMP4=SONG_IQIYI_URL+"access_token="+
                iqiyiAccessToken
                +"&file_id="+
                iqiyiVideoId;

        mHandler.obtainMessage(MESSAGE_GET_ACCESSTOKEN,0,
                0,iQiYiMP4).
                sendToTarget();
    }

    /**
     * Fetches a token from the app's own API and caches it in Preferences before continuing;
     * errors here are tagged with the API path rather than a URL.
     */
    private void getIQiYiAccessToken(@NonNull String iqiyiVideoId) {
        RetrofitAdapter.getInstance().
                create(VideoAPI.class).
                iqiyiToken().enqueue(new BaseApiListener<IqiyiToken>() {
            @Override
            protected void onApiSuccess(IqiyiToken data) {
                try{

                   String accessToken=data.getToken();

                   // Saved before the emptiness check, so an empty token overwrites the cache and
                   // the next request fetches a token again.
                   Preferences.getPreferences(AppCxt.getApplication()).
                           saveIqiyiAccessToken(accessToken);

                   if(!TextUtils.isEmpty(accessToken)){
                       postAccessTokenMessage(iqiyiVideoId,accessToken);
                   }else{
                       // Set before throwing so that the catch below keeps this specific code
                       // instead of the generic 2,101.
                       mError=new Error("2,102",
                               "/api/v1/videos/iqiyi_token");
                       throw new Exception("accessToken error");
                   }

                }catch (Exception e){

                    e.printStackTrace();
                    if(mError==null){
                        mError=new Error("2,101",
                                "/api/v1/videos/iqiyi_token");
                    }

                    mHandler.
                            obtainMessage(MESSAGE_ERROR,
                                    0,
                                    0,null).
                            sendToTarget();

                }
            }

            @Override
            protected void onApiFailure(ApiErrorMessage errorMessage) {
                // A null error message or a zero code leaves mError untouched, so the listener may
                // receive a null error.
                if(errorMessage!=null
                   &&errorMessage.getCode()!=0){
                    mError=new Error("1,"+errorMessage.getCode(),
                            "/api/v1/videos/iqiyi_token");
                }

                mHandler.obtainMessage(MESSAGE_ERROR,0,0,null).
                        sendToTarget();
            }
        });
    }


    /**
     * Second step: runs the fullStatus query and picks an mp4 link from data.urllist.mp4. A
     * missing data, urllist or mp4 object throws inside the try and is reported as 2,201.
     */
    private void getIQiYiMP4(@NonNull String iQiYiMP4) {
        OkHttpUtils.getInstance().get(iQiYiMP4, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(e!=null){
                    mError=new Error("1,"+e.getMessage(),iQiYiMP4);
                }
                mHandler.obtainMessage(MESSAGE_ERROR,0,0,null).
                        sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                 try{

                     String iResponse=response.body().string();

                     // Kept before parsing so the success callback can receive the raw response.
                     iqiyiResponse=iResponse;

                     JSONObject jsonObject=new JSONObject(iResponse);

                     String code=jsonObject.optString("code");

                     // For either of these two response codes, the cached token is cleared and the
                     // whole chain restarts. Because the cache is now empty, the restart takes the
                     // token-fetch branch.
                     if("A21332".
                             equalsIgnoreCase(code)
                             ||"A21327".
                             equalsIgnoreCase(code)){
                         Preferences.
                                 getPreferences(AppCxt.getApplication()).
                                 saveIqiyiAccessToken("");

                         requestIQiYiUrl();
                         return;
                     }

                     JSONObject data=jsonObject.optJSONObject("data");

                     JSONObject urls=data.optJSONObject("urllist");

                     JSONObject mp4=urls.optJSONObject("mp4");

                     String video2Url=mp4.optString(VIDEO_HIGH_DEFINITION);

                     if(TextUtils.isEmpty(video2Url)){

                         video2Url=mp4.optString(VIDEO_FLUENCY);

                     }

                     // Both quality keys are empty, so 2,202 is reported through the catch below.
                     if(TextUtils.isEmpty(video2Url)){
                         mError=new Error("2,202",
                                 iQiYiMP4);
                         throw new Exception("mp4url must not be null");
                     }

                     mHandler.obtainMessage(MESSAGE_GET_IQIYIMP4,0,0,video2Url).sendToTarget();


                 }catch (Exception e){

                     e.printStackTrace();
                     if(mError==null){
                         mError=new Error("2,201",iQiYiMP4);
                     }

                     mHandler.obtainMessage(MESSAGE_ERROR,0,0,null).
                             sendToTarget();

                 }
            }
        });
    }

    /**
     * Third step: fetches the mp4 link, checks the response size, then extracts the stream URL
     * from the body. Size or parse problems are reported as 2,301; an empty or oversized URL is
     * reported as 2,302.
     */
    private void getIQiYiUrl(String iQiYiMP4) {
        OkHttpUtils.getInstance().get(iQiYiMP4, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(e!=null){
                    mError=new Error("1,"+e.getMessage(),iQiYiMP4);
                }
                mHandler.obtainMessage(MESSAGE_ERROR,0,0,null).
                        sendToTarget();

            }

            @Override
            public void onResponse(Call call, Response response)throws IOException {
                try{

                   String s5_transfer=response.header("Transfer-Encoding");
                   String s5_length=response.header("Content-Length");

                   // Accepts a chunked body or one of at most 102400 bytes; a larger body is
                   // rejected as 2,301. A non-chunked response with no Content-Length makes
                   // parseLong throw, which the catch also reports as 2,301.
                   if("chunked".equals(s5_transfer)||
                           Long.parseLong(s5_length)<=102400L){

                   }else{
                       mError=new Error("2,301",iQiYiMP4);
                       mHandler.obtainMessage(MESSAGE_ERROR, 0,0,null).
                               sendToTarget();
                       return;
                   }

                }catch (Exception e){

                    e.printStackTrace();
                    if(mError==null){
                        mError=new Error("2,301",iQiYiMP4);
                    }
                    mHandler.obtainMessage(MESSAGE_ERROR,0,0,null).
                            sendToTarget();
                    return;
                }
                try{

                    String iQiYiUrl=response.body().string();
                    if(!TextUtils.isEmpty(iQiYiUrl)){
                        //解析
                        Pattern p=Pattern.compile("http(.*?)\"");

                        Matcher m=p.matcher(iQiYiUrl);

                        if(m.find()){
                            iQiYiUrl=m.group();
                        }
                    }

                    // Drops the last character, which is the closing quote when the pattern
                    // matched. An empty body makes substring throw, which is reported as 2,301.
                    mIQiYiSongUrl=iQiYiUrl.substring(0,iQiYiUrl.length()-1);


                    //确保url长度
                    if(TextUtils.isEmpty(mIQiYiSongUrl)||
                            mIQiYiSongUrl.length()>=10240){
                        // The limit is 10240 characters; an empty result also lands here.
                        mError=new Error("2,302",
                                iQiYiMP4);
                        throw new Exception("mIQiYiSongUrl must not be null");
                    }

                    mHandler.obtainMessage(MESSAGE_GET_IQIYIURL,
                            0,0,
                            mIQiYiSongUrl).
                            sendToTarget();


                }catch (Exception e){
                    e.printStackTrace();
                    if(mError==null){
                        mError=new Error("2,301",
                                iQiYiMP4);
                    }
                    mHandler.obtainMessage(MESSAGE_ERROR,0,0,null).
                            sendToTarget();
                }

            }
        });
    }

    /**
     * Synchronized on the class object, so calls from any helper instance run one at a time. If a
     * stream URL was resolved, the downloaded file and this video's download record are removed
     * before the listener is told. The file is deleted first because its path is read from that
     * record.
     */
    public void setPlayError(){
       synchronized (IQiYiPlayHelper.class){
           mPlayError=true;
           if(!TextUtils.isEmpty(mIQiYiSongUrl)){

               deleteIQiYiLocalSongFile();
               deleteIQiYiLocalDownloadInfo();

           }
           mIQiYiSongPlayStateListener.onPlayError(mVideoModel);
       }
    }

    public void setPlaySucess(){

        mIQiYiSongPlayStateListener.onPlaySucess();

    }

    private void deleteIQiYiLocalDownloadInfo() {

        try{

            LocalDatabaseHelper.getHelper().
                    getDownloadVideosDAO().deleteById(mVideoModel.getId());

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Looks up the download record by video id and deletes the file at its local path if it
     * exists. A missing record or an empty path does nothing; exceptions from the lookup propagate
     * to setPlayError.
     */
    private void deleteIQiYiLocalSongFile() {
        VideoDownloadInfo vdi=(VideoDownloadInfo) LocalDatabaseHelper.getHelper().
                getDownloadVideosDAO().
                queryForId(mVideoModel.getId());

        if(vdi!=null&&
                !TextUtils.isEmpty(vdi.getVideo_local_path())){
            File file=new File(vdi.getVideo_local_path());
            if(file.exists()){
                file.delete();
            }

        }
    }

    public String getIQiYiSongUrl(){
        return mIQiYiSongUrl;
    }

    public void removeAllMessage(){
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Failure detail passed to onGetIQiYiUrlError. errorCode is "1,<detail>" for transport or API
     * failures and "2,<code>" for bad responses (2,1xx token, 2,2xx fullStatus, 2,3xx stream URL);
     * message holds the failing URL or API path.
     */
    public static class Error{
        String errorCode;
        String message;

        public Error(String errorCode,String message){

            this.errorCode=errorCode;
            this.message=message;

        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }




    /**
     * Drives the chain on the main looper. Each success message starts the next request with
     * msg.obj as its input, and the last one delivers the URL.
     */
    class IQiYiHandler extends Handler{
        public IQiYiHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            // Drops all other pending messages first, so once a message is handled only messages
            // posted later can continue the chain.
            removeAllMessage();

            switch (msg.what){

                case MESSAGE_ERROR:
                    mIQiYiSongPlayStateListener.onGetIQiYiUrlError(mVideoModel,
                            mError);
                    break;
                case MESSAGE_GET_ACCESSTOKEN:
                    String iQiYiMP4=(String)msg.obj;
                    getIQiYiMP4(iQiYiMP4);
                    break;
                case MESSAGE_GET_IQIYIMP4:
                    // obj here is the mp4 link chosen from the fullStatus response.
                    String iQiYiToken=(String)msg.obj;
                    getIQiYiUrl(iQiYiToken);
                    break;
                case MESSAGE_GET_IQIYIURL:
                    String iQiYiLongValueUrl=(String)msg.obj;
                    mIQiYiSongPlayStateListener.onGetIQiYiSucess(mVideoModel,
                            iQiYiLongValueUrl,iqiyiResponse);
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
