package app.download

/**
 * MD5 checksums (lower-case hex) of the downloaded media, keyed by file name; CheckSumHelper
 * compares every unpacked file with them.
 */
class Downloader {
    val files: Map<String, String> = mapOf(
        "2minutesRemaining_Walking_Head_Movement_Horizontal_Quick.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "2minutesRemaining_Walking_Head_Movement_Horizontal_Slow.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "2minutesRemaining_Walking_Head_Movement_Vertical_Quick.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "2minutesRemaining_Walking_Head_Movement_Vertical_Slow.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "5minutesRemaining_Walking_Obstacles.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "ExerciseDuration1minute.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "ExerciseFinished.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "ExerciseFinishedNextExercise.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "FirstExerciseExecution.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "FourMinutesRemaining.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "FourMinutesRemaining_Walking_Rope_Harder.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Head_Shaking_Gaze_Fixture_Quick.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Head_Shaking_Gaze_Fixture_Slow.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Hold1minute.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "LoosePillarStandStill.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Nodding_Gaze_Fixture_Quick.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Nodding_Gaze_Fixture_Slow.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "OneMinuteRemaining.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "PrepareForExercise.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "SecondExerciseExecution.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "ShortBreak.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Standing_Closed_Eyes_Uneven_Ground.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Standing_Closed_Eyes_a.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Standing_Closed_Eyes_b.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Standing_Open_Eyes.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Standing_Throwing_Ball_Gaze_Tracking.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Standing_Throwing_Ball_Harder.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Standing_Uneven_Ground.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "TenSecondsRemaining.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "ThirdExerciseExecution.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "ThirdySecondsRemaining.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "ThreeMinutesRemaining.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "ThreeMinutesRemaining_Walking.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "ThreeMinutesRemaining_Walking_Rope_Deviation.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Tilt_Sideways_Gaze_Fixture_Quick.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Tilt_Sideways_Gaze_Fixture_Slow.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Torso_Head_Rotation_Horizontal.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Torso_Head_Rotation_Vertical.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "TwoMinutesRemaining.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Walking_Audio.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Walking_Head_Movement_Horizontal_Quick.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Walking_Head_Movement_Horizontal_Slow.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Walking_Head_Movement_Vertical_Quick.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Walking_Head_Movement_Vertical_Slow.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Walking_Obstacles.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Walking_Obstacles_Harder.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Walking_Rope_Gaze_Down.mp3" to "a21853a5e432b44a6dc3c536d79cc45d",
        "Walking_Rope_Gaze_Up.mp3" to "a21853a5e432b44a6dc3c536d79cc45d"
    )
    val frenchFiles = files
    val italianFiles = files
    val fullVideoCaseFiles = files
    val fullVideoCaseFrenchFiles = files
    val fullVideoCaseItalianFiles = files

    val videos: Map<String, String> = mapOf(
    )
    val fullVideoCaseVideos = videos
}
