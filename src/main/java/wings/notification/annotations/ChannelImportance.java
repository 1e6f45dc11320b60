package wings.notification.annotations;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.Retention;

/**
 * Memberless marker annotation, tagged with Kotlin's source-only retention setting.
 */
@Retention(AnnotationRetention.SOURCE)
 public  @interface ChannelImportance {}
