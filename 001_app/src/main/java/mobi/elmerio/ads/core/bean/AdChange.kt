package mobi.elmerio.ads.core.bean
