package app.avatar4;

// 自定义媒体类型枚举，用于区分照片、视频和音频文件类型
public enum  MediaType2 {
        /**
         * 照片类型
         */
        PHOTO,
        
        /**
         * 视频类型
         */
        VIDEO,
        
        /**
         * 音频类型
         */
        AUDIO
    }
