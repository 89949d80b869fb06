/*
 * Holds one video album, made of catalog fields plus a local record that ORMLite stores by id.
 * Only fields marked @DatabaseField are persisted; videos, grade, content_test, title and the
 * category fields live only in memory. Related video ids are kept as comma-separated text in
 * relatedVideos. saveAndUpdateSelf appends to the stored text, getRelatedVideoIds parses it, and
 * getRelatedVideoCounts counts the ids with a qualifying download record and caches the result.
 * isShow decides display from the current Device's content tests and grade.
 */
package com.synenex.english.data;

import android.content.Context;
import android.text.TextUtils;

import com.synenex.english.data.video.VideoDownloadInfo;
import com.synenex.english.data.video.VideoModel;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;

public class Album implements Serializable {

    /**
     * Primary key of the stored row; equals and hashCode also use only this id.
     */
    @DatabaseField(id = true, index = true, unique = true)
    int id;

    @DatabaseField
    String name;
    @DatabaseField
    int album_category_id;
    @DatabaseField
    String image_url;
    @DatabaseField
    String icon_url;
    @DatabaseField
    String description;
    @DatabaseField
    String publisher_name;
    @DatabaseField
    int video_count;
    @DatabaseField
    int video_index;
    @DatabaseField
    long play_count;
    
    ArrayList<VideoModel> videos;
    
    @DatabaseField
    long updateTime;
    String content_test;//内容测试中用到的字段
    
    int grade = 0;//产品等级域，如果不等于0，则Device必须超从或等于该等级才会显示，否则不显示
    @DatabaseField
    int copyright_sensitive = 0;//是否版权敏感
    
    private int type;
    
    private String categoryName;//该专辑所属分类名称
    
    private int indexInCategoryAlbumList;//该专辑在专辑列表中的排行
    
    private String title;//该专辑标题
    
    @DatabaseField
    String relatedVideos;//关联该专辑下的视频ID集合
    
    int relatedVideoCounts = -1;//关联视频集合数量 -1 表示未进行初始化
    
    /**
     * Returns the raw int flag, which is 0 unless set; despite the name it is not a boolean.
     */
    public int isCopyright_sensitive() {
        return copyright_sensitive;
    }

    public void setCopyright_sensitive(int copyright_sensitive) {
        this.copyright_sensitive = copyright_sensitive;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPublisher_name() {
        return publisher_name;
    }

    public void setPublisher_name(String publisher_name) {
        this.publisher_name = publisher_name;
    }

    public int getVideo_count() {
        return video_count;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }

    public long getPlay_count() {
        return play_count;
    }

    public void setPlay_count(long play_count) {
        this.play_count = play_count;
    }

    public int getAlbum_category_id() {
        return album_category_id;
    }

    public void setAlbum_category_id(int album_category_id) {
        this.album_category_id = album_category_id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getIndexInCategoryAlbumList() {
        return indexInCategoryAlbumList;
    }

    public void setIndexInCategoryAlbumList(int indexInCategoryAlbumList) {
        this.indexInCategoryAlbumList = indexInCategoryAlbumList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getVideo_index() {
        return video_index;
    }

    public void setVideo_index(int video_index) {
        this.video_index = video_index;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    public String getContent_test() {
        return content_test;
    }

    public void setContent_test(String content_test) {
        this.content_test = content_test;
    }

    public ArrayList<VideoModel> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<VideoModel> videos) {
        this.videos = videos;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    
    /**
     * Two albums are equal when they are of exactly the same class and share an id, and all other
     * fields are ignored, so an in-memory copy equals its stored row.
     */
    public boolean equals(Object obj){
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        Album album = (Album)obj;
        if(id != album.id)
            return false;
		return true;
    }
    
    public int hashCode(){
        return id;
    }

    /**
     * Builds a new Share on each call. The title is the name followed by the video count in
     * full-width parentheses, so a count of 12 appends （12集）. The URL is a fixed prefix plus the
     * id.
     */
    public Share getShare() {
        Share share = new Share();
        share.setImageUrl(image_url);
        share.setTitle(name + "（" + video_count + "集）");
        share.setContent(description);
        share.setUrl("http://share.example/album/" + getId());
        return share;
    }

    public String getRelatedVideos() {
        return relatedVideos;
    }

    public void setRelatedVideos(String relatedVideos) {
        this.relatedVideos = relatedVideos;
    }
    
    /**
     * Appends videoId to the id list already stored for this album, not to this instance's own
     * list, and then writes this whole object over the stored row. Stored "3,7" with videoId 9
     * gives "3,7,9"; no stored row or an empty list gives "9". Repeated ids are kept here and are
     * dropped later by getRelatedVideoIds. Exceptions are printed and swallowed, so the caller
     * gets no failure signal.
     */
    public void saveAndUpdateSelf(Context context,long videoId){
        try {
            Album dbAlbum = LocalDatabaseHelper.getHelper().getAlbumDAO().queryForId(id);
            if(dbAlbum != null && !TextUtils.isEmpty(dbAlbum.getRelatedVideos())){
                relatedVideos = dbAlbum.getRelatedVideos() + "," + videoId;
            }else{
                relatedVideos = videoId + "";
            }
            LocalDatabaseHelper.getHelper().getAlbumDAO().createOrUpdate(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Removes the stored row that matches this album; errors are printed and ignored.
     */
    public void delete(){
        try {
            LocalDatabaseHelper.getHelper().getAlbumDAO().delete(this);
        } catch (Exception e) {
            e.printStackTrace();
        } 
    }
    
    /**
     * Returns the distinct ids in the order they are first seen, so "3,7,3" gives [3, 7]. Null or
     * empty text gives an empty list. Any token that fails Integer.parseInt, such as the empty
     * token in "3,,7", makes the whole result empty.
     */
    public ArrayList<Integer> getRelatedVideoIds(){
        try {
            if(TextUtils.isEmpty(relatedVideos)){
                return new ArrayList<Integer>();
            }
            String[] vIds = relatedVideos.split(",");
            ArrayList<Integer> ids = new ArrayList<Integer>();
            for(int i = 0 ; i < vIds.length ; i++){
                int id = Integer.parseInt(vIds[i]);
                if(!ids.contains(id))
                    ids.add(id);
            }
            return ids;
        } catch (Exception e) {
            return new ArrayList<Integer>();
        } 
    }

    /**
     * Stamps the current time on the stored copy only and leaves this instance's updateTime
     * unchanged; nothing is written when no row has this id.
     */
    public void refreshUpdateTime() {
        try {
            Album a = LocalDatabaseHelper.getHelper().getAlbumDAO().queryForId(id);
            if(a!=null){
                a.setUpdateTime(System.currentTimeMillis());
                LocalDatabaseHelper.getHelper().getAlbumDAO().createOrUpdate(a);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
    
    
    /**
     * Returns true when content_test is null. Otherwise the first test on the current Device whose
     * id equals content_test decides the result through its enabled flag. A missing Device, a
     * missing test list or no match gives false.
     */
    public boolean isContentTest(){
        if(null != content_test){
            if(Device.getCurrent()!=null){
                if(Device.getCurrent().getContent_tests() != null){
                    for(ContentTest ct : Device.getCurrent().getContent_tests()){
                        if(ct.getId().equals(content_test)){
                            return ct.isEnabled();
                        }
                    }
                    return false;
                }else{
                    return false;
                }
            }else{
                return false;
            }
        }
        return true;
    }
    
    /**
     * Content-test check first, then the grade rule: grade 0 shows the album. Otherwise the
     * current Device's grade must be at least grade, so grade 3 with device grade 2 hides it, and
     * no Device hides it too.
     */
    public boolean isShow(){
        if(!isContentTest()){
            return false;
        }
        if(grade == 0){
            return true;
        }else{
            if(Device.getCurrent() != null){
                return Device.getCurrent().getGrade() >= grade;
            }else{
                return false;
            }
        }
    }

    /**
     * Computed once from the -1 sentinel and then cached, so later changes to relatedVideos or to
     * download records are not reflected. For ids [3, 7, 9], where 3 has no record, 7 has source 2
     * and 9 has source 1, the count is 1.
     */
    public int getRelatedVideoCounts() {
        if(relatedVideoCounts < 0){
            relatedVideoCounts = 0;
            ArrayList<Integer> relatedVideoIds = getRelatedVideoIds();
            for(int id : relatedVideoIds){
                // only downloaded videos whose source is not 2 are counted
                VideoDownloadInfo downloadInfo = LocalDatabaseHelper.getHelper().getDownloadVideosDAO().queryForId(id);
                if(downloadInfo == null || downloadInfo.getSource() ==2){
                    continue;
                }
                relatedVideoCounts++ ;
            }
        }
        return relatedVideoCounts;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    
}
